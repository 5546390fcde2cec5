// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import app.crash.handler.CrashFlushRunnable;

import com.tencent.bugly.proguard.w;

import java.util.HashMap;
import java.util.Map;

/** Reports the app makes itself (a category, type, message and stack rather than a Throwable). */
public final class d_2 {
    /** The instance, or null before init. */
    public static d_2 a;

    private final c_2 crashes;

    private d_2(c_2 crashes) {
        this.crashes = crashes;
    }

    public static synchronized d_2 init(c_2 crashes) {
        if (a == null) {
            a = new d_2(crashes);
        }
        return a;
    }

    /** Records the report, then posts an app.crash.handler.CrashFlushRunnable to hand it over. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(d_2 self, Thread thread, int category, String type, String message, String stack,
            Map extra) {
        CrashDetailBean bean = new CrashDetailBean();
        bean.type = category;
        bean.threadName = thread == null ? null : thread.getName();
        bean.exceptionName = type;
        bean.message = message;
        bean.stack = stack;
        if (extra != null) {
            for (Map.Entry entry : (Iterable<Map.Entry>) new HashMap(extra).entrySet()) {
                bean.userData.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        self.crashes.p_2.record(bean);
        w.a().a(new CrashFlushRunnable(self));
    }

    /** Hands the pending crashes over. */
    public static void a(d_2 self) {
        self.crashes.uploadPending(0L);
    }
}
