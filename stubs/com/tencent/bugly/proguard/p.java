// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.proguard;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory store in place of the SDK's database and upload queue: values by module id, and the
 * records handed over ("uploaded"), which stay here; nothing leaves the device.
 */
public final class p {
    private static final p INSTANCE = new p();
    /** Records kept per module; older ones are dropped. */
    private static final int KEEP = 200;

    private final Map<Integer, Map<String, byte[]>> values = new HashMap<>();
    private final Map<Integer, List<Object>> handedOver = new HashMap<>();

    private p() {
    }

    public static p a() {
        return INSTANCE;
    }

    /** The values stored for module (a copy), or null if none; listener, if any, is told the read is done. */
    public Map<String, byte[]> a(int module, t listener, boolean unused) {
        Map<String, byte[]> copy;
        synchronized (this) {
            Map<String, byte[]> stored = values.get(module);
            copy = stored == null ? null : new HashMap<>(stored);
        }
        if (listener != null) {
            listener.a(true);
        }
        return copy;
    }

    /** Keeps records for module in memory and tells listener the hand-over succeeded. */
    public void handOver(int module, Collection<?> records, t listener) {
        synchronized (this) {
            List<Object> list = handedOver.computeIfAbsent(module, k -> new ArrayList<>());
            list.addAll(records);
            while (list.size() > KEEP) {
                list.remove(0);
            }
        }
        if (listener != null) {
            listener.a(true);
        }
    }
}
