// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash.anr;

import android.content.Context;

import app.crash.anr.AnrDumpTask;
import app.crash.anr.AnrFileObserver;

import com.tencent.bugly.crashreport.crash.CrashDetailBean;
import com.tencent.bugly.crashreport.crash.c_2;
import com.tencent.bugly.proguard.w;
import com.tencent.bugly.proguard.x;

/** Watches the ANR trace folder and records this process's ANRs as crashes. */
public final class b_2 {
    public static final String ANR_DIR = "/data/anr/";
    public static final String TRACES = ANR_DIR + "traces.txt";

    private final Context context;
    private final c_2 crashes;
    private AnrFileObserver observer;
    /** Time of the newest dump already seen; older ones are not recorded again. */
    private long lastDumpTime;

    public b_2(Context context, c_2 crashes) {
        this.context = context;
        this.crashes = crashes;
    }

    /** Starts watching, on the worker (an app.crash.anr.AnrDumpTask). */
    public void start() {
        w.a().a(new AnrDumpTask(this));
    }

    /** Notes the dump already in the trace file, then watches the folder (an app.crash.anr.AnrFileObserver). */
    public synchronized void b() {
        if (observer != null) {
            return;
        }
        TraceFileHelper.a_2 old = TraceFileHelper.readFirstDumpInfo(TRACES, true);
        if (old != null) {
            lastDumpTime = old.a;
        }
        try {
            observer = new AnrFileObserver(this, ANR_DIR, 8);
            observer.startWatching();
        } catch (Throwable t) {
            x.a(t);
        }
    }

    /** A trace file was written: records this process's dump in it, if new. */
    public synchronized void a(String tracePath) {
        String process = context == null ? null : context.getApplicationInfo().processName;
        TraceFileHelper.a_2 info = process == null
                ? TraceFileHelper.readFirstDumpInfo(tracePath, false)
                : TraceFileHelper.readTargetDumpInfo(process, tracePath, false);
        if (info == null || info.a <= lastDumpTime) {
            return;
        }
        lastDumpTime = info.a;
        CrashDetailBean bean = new CrashDetailBean();
        bean.type = CrashDetailBean.TYPE_ANR;
        bean.time = info.a;
        bean.threadName = "main";
        bean.exceptionName = "ANR";
        bean.message = info.b + " (pid " + info.c + ") not responding";
        String[] main = info.d == null ? null : info.d.get("main");
        bean.stack = main == null ? null : main[1];
        crashes.p_2.record(bean);
        crashes.uploadPending(0L);
    }
}
