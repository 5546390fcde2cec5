// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import app.crash.handler.CrashListCallback;

import com.tencent.bugly.proguard.p;

import java.util.ArrayList;
import java.util.List;

/** The recorded crashes, kept in memory and handed over to proguard.p. */
public final class b_2 {
    /** Module id of crash records in proguard.p. */
    public static final int MODULE = 1002;
    private static final int KEEP = 100;

    private final List<CrashDetailBean> crashes = new ArrayList<>();

    public void record(CrashDetailBean bean) {
        synchronized (crashes) {
            crashes.add(bean);
            while (crashes.size() > KEEP) {
                crashes.remove(0);
            }
        }
    }

    /** The crashes not yet handed over (a new list). */
    public List<CrashDetailBean> a() {
        List<CrashDetailBean> pending = new ArrayList<>();
        synchronized (crashes) {
            for (CrashDetailBean bean : crashes) {
                if (!bean.uploaded) {
                    pending.add(bean);
                }
            }
        }
        return pending;
    }

    /** Hands list over to proguard.p; an app.crash.handler.CrashListCallback marks them (the other arguments are not used). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void a(List list, long delayMs, boolean sync, boolean realtime, boolean force) {
        if (list == null || list.isEmpty()) {
            return;
        }
        List copy = new ArrayList(list);
        p.a().handOver(MODULE, copy, new CrashListCallback(this, copy));
    }

    /** Marks the crashes of list handed over, if success. */
    @SuppressWarnings("rawtypes")
    public static void a(boolean success, List list) {
        if (!success || list == null) {
            return;
        }
        for (Object bean : list) {
            if (bean instanceof CrashDetailBean) {
                ((CrashDetailBean) bean).uploaded = true;
            }
        }
    }
}
