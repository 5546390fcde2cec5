/*
 * Stores values in files under dir, with one file per key named by the key's hash code in hex. A
 * string entry is UTF-8 text: its expiry in ms, a newline, then the value. An object entry is a
 * serialized long expiry followed by the object. A reader deletes an expired file and returns
 * null, and any read failure also gives null.
 */
package app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A cache of strings and objects in files, each kept for a lifetime given in seconds. */
public class ACache {
    public final File dir;

    public ACache(File dir) {
        this.dir = dir;
        dir.mkdirs();
    }

    public File file(String key) {
        // Distinct keys with equal hash codes, such as "Aa" and "BB" (both 2112, file "840"),
        // share one file.
        return new File(dir, Integer.toHexString(key.hashCode()));
    }

    /** Strings are kept as text, objects serialized: an object isn't read back from a string's key. */
    public void put(String key, String value, int saveTimeSec) {
        // The expiry is absolute and computed in long; e.g. 3600 s saved at time T expires at T +
        // 3600000.
        String text = (System.currentTimeMillis() + saveTimeSec * 1000L) + "\n" + value;
        try {
            Files.write(file(key).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Failures are only printed, and the entry is then missing or left as it was.
            e.printStackTrace();
        }
    }

    public void put(String key, Serializable value, int saveTimeSec) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(System.currentTimeMillis() + saveTimeSec * 1000L);
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Checking the expiry first drops a stale entry without deserializing it.
            if (in.readLong() < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return in.readObject();
        } catch (IOException | ClassNotFoundException | RuntimeException e) {
            return null;
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            // A missing file, a missing newline (end -1) or a non-numeric prefix throws, and the
            // catch below turns that into null.
            int end = text.indexOf('\n');
            if (Long.parseLong(text.substring(0, end)) < System.currentTimeMillis()) {
                file.delete();
                return null;
            }
            return text.substring(end + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
