/*
 * Tests a UDP DNS lookup against a one-shot responder on loopback port 53, and HostCache's
 * rotation and type choice. ask() starts a thread that receives one query and sends back a reply
 * echoing the question with a CNAME and an A record. It then runs UdpResolver.lookup on the
 * calling thread and joins the responder for up to 5 s. The reply ID can be XORed with idChange
 * and the flags word set freely, so one responder drives both the success test and the rejection
 * tests.
 */
package dns.resolver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import dns.DnsException;
import dns.Question;
import dns.Record;
import dns.ResolverConfig;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.LinkedList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class UdpResolverTest {

    // UdpResolver always sends to port 53 of the address it is given
    private DatagramSocket server;
    private final InetAddress localhost = InetAddress.getLoopbackAddress();

    @Before
    public void startServer() throws Exception {
        // Binds the port the resolver sends to, on loopback only.
        server = new DatagramSocket(new InetSocketAddress(localhost, 53));
    }

    @After
    public void stopServer() {
        server.close();
    }

    // answers the next query: CNAME www.example.test -> cdn.www.example.test, then its A record,
    // names given by compression pointers to the question name (offset 12)
    private Record[] ask(final int idChange, final int flags) throws Exception {
        Thread responder = new Thread(() -> {
            try {
                DatagramPacket q = new DatagramPacket(new byte[512], 512);
                server.receive(q);
                // Copies only the bytes received, not the whole 512-byte buffer.
                byte[] query = Arrays.copyOf(q.getData(), q.getLength());
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                // Rebuilds the 16-bit query ID from its first two bytes; an idChange of 1 flips
                // the low bit so the IDs no longer match.
                out.writeShort(((query[0] & 0xFF) << 8 | (query[1] & 0xFF)) ^ idChange);
                out.writeShort(flags);
                // Header counts: one question, two answers, no authority or additional records.
                out.writeShort(1);
                out.writeShort(2);
                out.writeShort(0);
                out.writeShort(0);
                out.write(query, 12, query.length - 12); // the question name
                out.writeInt(0x00010001);                // type A, class IN
                out.writeInt(0xC00C0005);                // pointer to the name, CNAME
                out.writeShort(1);
                out.writeInt(300);
                out.writeShort(6);
                out.write(new byte[] {3, 'c', 'd', 'n', (byte) 0xC0, 12});
                out.writeInt(0xC00C0001);                // pointer to the name, A
                out.writeShort(1);
                out.writeInt(60);
                out.writeShort(4);
                out.write(new byte[] {10, 0, 0, 7});
                byte[] reply = bytes.toByteArray();
                // The reply goes back to the address and port the query came from.
                server.send(new DatagramPacket(reply, reply.length, q.getSocketAddress()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        responder.start();
        try {
            return new UdpResolver(localhost).lookup(new Question("www.example.test"), new ResolverConfig(0));
        } finally {
            // The join sits in finally so the responder is waited on even when lookup throws, as
            // it does in the rejection tests.
            responder.join(5000);
        }
    }

    @Test
    public void lookupReturnsCnameAndARecords() throws Exception {
        Record[] records = ask(0, 0x8180);
        assertEquals(2, records.length);
        assertEquals(5, records[0].type);
        assertEquals("cdn.www.example.test", records[0].value);
        assertEquals(300, records[0].ttl);
        assertEquals(1, records[1].type);
        assertEquals("10.0.0.7", records[1].value);
        assertEquals(60, records[1].ttl);
    }

    @Test(expected = DnsException.class)
    public void replyWithOtherIdIsRejected() throws Exception {
        // The ID XORed with 1 no longer matches the query's, so lookup throws DnsException.
        ask(1, 0x8180);
    }

    @Test(expected = DnsException.class)
    public void replyWithoutRecursionAvailableIsRejected() throws Exception {
        // 0x8100 differs from 0x8180 only in bit 0x80, the recursion-available flag in the DNS
        // header.
        ask(0, 0x8100);
    }

    /**
     * Builds a HostCache with one list under host h, filled from address and type pairs in the
     * order given.
     */
    private static HostCache cache(Object... addressAndType) {
        HostCache cache = new HostCache();
        LinkedList<HostCache.CacheEntry> list = new LinkedList<HostCache.CacheEntry>();
        for (int i = 0; i < addressAndType.length; i += 2) {
            HostCache.CacheEntry e = new HostCache.CacheEntry();
            e.address = (String) addressAndType[i];
            e.type = (Integer) addressAndType[i + 1];
            list.add(e);
        }
        cache.entries.put("h", list);
        return cache;
    }

    @Test
    public void hostCacheRotatesHosts() {
        HostCache cache = cache("a", 0, "b", 0, "c", 0);
        ResolverConfig any = new ResolverConfig(0);
        // Each lookup rotates the list by one: a, b, c comes back as b, c, a, then as c, a, b.
        assertArrayEquals(new String[] {"b", "c", "a"}, cache.lookup(new Question("h"), any));
        assertArrayEquals(new String[] {"c", "a", "b"}, cache.lookup(new Question("h"), any));
    }

    @Test
    public void hostCachePrefersConfiguredTypeElseTypeZero() {
        HostCache cache = cache("a", 0, "b", 2, "c", 0);
        // With type 2 configured only b matches; with type 3 nothing matches, so the type-0
        // entries come back as c, a.
        assertArrayEquals(new String[] {"b"}, cache.lookup(new Question("h"), new ResolverConfig(2)));
        assertArrayEquals(new String[] {"c", "a"}, cache.lookup(new Question("h"), new ResolverConfig(3)));
    }
}
