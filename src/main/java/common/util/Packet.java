package common.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.Charset;

// DNS wire format helpers: names as length-prefixed labels ending with a zero byte
public final class Packet {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    private Packet() {
    }

    public static void writeName(ByteArrayOutputStream out, String host) {
        for (String label : host.split("\\.")) {
            // Empty labels are skipped, so a trailing dot or a double dot writes no zero length
            // inside the name.
            if (label.length() == 0) {
                continue;
            }
            byte[] bytes = label.getBytes(ASCII);
            // The length goes out as a single byte before the label's bytes.
            out.write(bytes.length);
            out.write(bytes, 0, bytes.length);
        }
        // The zero byte ends the name; an empty host writes only it.
        out.write(0);
    }

    // reads a name at the stream's position; a compression pointer (two bytes starting with
    // the bits 11) continues the name at that offset of the whole packet
    public static String readName(DataInputStream in, byte[] packet) throws IOException {
        StringBuilder name = new StringBuilder();
        while (true) {
            int len = in.readUnsignedByte();
            if (len == 0) {
                break;
            }
            if ((len & 0xC0) == 0xC0) {
                // The offset is 14 bits: the bytes 0xC0 0x0C give offset 12.
                int offset = ((len & 0x3F) << 8) | in.readUnsignedByte();
                DataInputStream at = new DataInputStream(
                        new ByteArrayInputStream(packet, offset, packet.length - offset));
                // The pointed-to name is read from its own stream; the caller's stream stays just
                // after the two pointer bytes.
                String rest = readName(at, packet);
                if (rest.length() > 0) {
                    if (name.length() > 0) {
                        name.append('.');
                    }
                    name.append(rest);
                }
                // A pointer always ends the name; no labels follow it.
                break;
            }
            byte[] label = new byte[len];
            in.readFully(label);
            if (name.length() > 0) {
                name.append('.');
            }
            name.append(new String(label, ASCII));
        }
        return name.toString();
    }
}
