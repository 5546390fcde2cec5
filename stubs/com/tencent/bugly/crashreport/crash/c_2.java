// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import android.content.Context;

import app.crash.handler.CrashListUploadThread;

import com.tencent.bugly.proguard.w;

/** Crash reporting: records Java crashes and hands them over. */
public final class c_2 {
    private static c_2 instance;

    public final Context q;
    /** The recorded crashes. */
    public final b_2 p_2 = new b_2();
    /** Records Java exceptions. */
    public final JavaCrashHandler s = new JavaCrashHandler(this);

    private c_2(Context context) {
        this.q = context;
    }

    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            Context app = context == null ? null : context.getApplicationContext();
            instance = new c_2(app != null ? app : context);
        }
        return instance;
    }

    /** Catches uncaught exceptions from now on and hands over what is pending. */
    public void start() {
        s.install();
        uploadPending(0L);
    }

    /** Hands the pending crashes over after delayMs (an app.crash.handler.CrashListUploadThread on the worker). */
    public void uploadPending(long delayMs) {
        w.a().a(new CrashListUploadThread(this), delayMs);
    }
}
