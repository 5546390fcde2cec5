// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.proguard;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/** Small helpers: string checks and named locks (in-process). */
public final class z {
    private static final Set<String> HELD_LOCKS = new HashSet<>();

    private z() {
    }

    /** Whether s is null or blank. */
    public static boolean a(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Whether s looks like an http(s) URL. */
    public static boolean c(String s) {
        return !a(s) && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /** Takes the lock named name, waiting up to timeoutMs; false if it stayed held. */
    public static boolean a(Context context, String name, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        synchronized (HELD_LOCKS) {
            while (HELD_LOCKS.contains(name)) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                try {
                    HELD_LOCKS.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
            HELD_LOCKS.add(name);
            return true;
        }
    }

    /** Releases the lock named name. */
    public static void b(Context context, String name) {
        synchronized (HELD_LOCKS) {
            HELD_LOCKS.remove(name);
            HELD_LOCKS.notifyAll();
        }
    }
}
