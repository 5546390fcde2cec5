package dns.resolver;

import common.util.Packet;

import dns.DnsException;
import dns.Question;
import dns.Record;
import dns.Resolver;
import dns.ResolverConfig;

import app.player.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.Random;

public final class UdpResolver implements Resolver {
    public static final Random random = new SecureRandom();
    public final InetAddress server;
    public final int timeoutSeconds;

    public UdpResolver(InetAddress addr) {
        server = addr;
        timeoutSeconds = 10;
    }

    public Record[] lookup(Question question, ResolverConfig config) throws IOException {
        String host = question.name;
        int reqId ;
        synchronized (random) {
            reqId = random.nextInt() & 0xFFFF;
        }
        ByteArrayOutputStream requestStream = new ByteArrayOutputStream(512);
        DataOutputStream requestDOS = new DataOutputStream(requestStream);
        try {
            // header: id, flags with recursion desired, one question, no other sections
            requestDOS.writeShort((short) reqId);
            requestDOS.writeShort((short) 256);
            requestDOS.writeShort(1);
            requestDOS.writeShort(0);
            requestDOS.writeShort(0);
            requestDOS.writeShort(0);
            requestDOS.flush();
            Packet.writeName(requestStream, host);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        byte[] request = requestStream.toByteArray();
        DatagramSocket sock = null;
        try {
            sock = new DatagramSocket();
            DatagramPacket requestPakcet = new DatagramPacket(request, request.length, server, 53);

            sock.setSoTimeout(timeoutSeconds * 1000);
            sock.send(requestPakcet);

            DatagramPacket reply = new DatagramPacket(new byte[1500], 1500);
            sock.receive(reply);
            byte[] response = reply.getData();
            if (null == response) {
                throw new DnsException(question.name, StringDecoder.decode("BgAMFUVeBhcZA1hBFFRD"));
            }
            return parseDnsRequest(question.name, reqId, response);
        } finally {
            if (sock != null) {
                sock.close();
            }
        }
    }
    private Record[] parseDnsRequest(String host, int reqId, byte[] data) throws IOException{
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        DataInputStream requestDIS = new DataInputStream(in);
        int id = requestDIS.readUnsignedShort();
        if (id != reqId) {
            throw new DnsException(host, StringDecoder.decode("EQkHQQRXEBRcEBZbBxE=") + id + StringDecoder.decode("RQgRQQtWF0NUA0JRCxE=") + reqId);
        }
        int flag = requestDIS.readUnsignedShort();
        boolean isRequest = (flag >> 7 & 1) == 1;
        boolean authAnswer = (flag >> 8 & 1) == 1;
        if (!(isRequest && authAnswer)) {
            throw new DnsException(host, StringDecoder.decode("EQkHQQFXEENKB0REBkMRUAdfQRYXREJFWkFNREBRAUcXEgsOCxk="));
        }

        int requestCount = requestDIS.readUnsignedShort();
        int resultssum = requestDIS.readUnsignedShort();
        requestDIS.readUnsignedShort();
        requestDIS.readUnsignedShort();
        while (requestCount-- > 0) {
            Packet.readName(requestDIS, data);
            requestDIS.readUnsignedShort();
            requestDIS.readUnsignedShort();
        }
        Record[] records = new Record[resultssum];
        int recordCnt = 0;
        while (resultssum-- > 0) {
            Packet.readName(requestDIS, data);
            int type = requestDIS.readUnsignedShort();
            requestDIS.readUnsignedShort();
            long ttl = ((long) requestDIS.readUnsignedShort() << 16) + requestDIS.readUnsignedShort();
            int rdataLength = requestDIS.readUnsignedShort();
            long now = System.currentTimeMillis();
            String dataResult;
            switch (type) {
                case 1:
                    byte[] ip = new byte[4];
                    requestDIS.readFully(ip);
                    InetAddress ia = InetAddress.getByAddress(ip);
                    dataResult = ia.getHostAddress();
                    break;
                case 5:
                    dataResult = Packet.readName(requestDIS, data);
                    break;
                default:
                    for (int i = 0; i < rdataLength; i++) {
                        requestDIS.readByte();
                    }
                    dataResult = null;
            }
            if (dataResult == null) {
                throw new UnknownHostException(StringDecoder.decode("Cw5CEwBaDBFd"));
            }
            int ttlTime = (int) ttl;
            Record rec = new Record(dataResult, type, ttlTime, now / 1000L);
            records[recordCnt++] = rec;
        }
        return records;
    }

}
