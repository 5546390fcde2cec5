// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import android.util.Log;

/** Records Java exceptions (uncaught ones, and those app.crash.handler.CrashHandleTask hands it) as crashes. */
public final class JavaCrashHandler implements Thread.UncaughtExceptionHandler {
    private final c_2 manager;
    private Thread.UncaughtExceptionHandler previous;

    JavaCrashHandler(c_2 manager) {
        this.manager = manager;
    }

    /** Becomes the default handler; the one it replaces still runs after it. */
    public synchronized void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** Records throwable (thrown on thread) with tag and extra bytes. */
    public void a(Thread thread, Throwable throwable, boolean uncaught, String tag, byte[] extra) {
        if (throwable == null) {
            return;
        }
        CrashDetailBean bean = new CrashDetailBean();
        bean.type = uncaught ? CrashDetailBean.TYPE_UNCAUGHT : CrashDetailBean.TYPE_CAUGHT;
        bean.threadName = thread == null ? null : thread.getName();
        bean.exceptionName = throwable.getClass().getName();
        bean.message = throwable.getMessage();
        bean.stack = Log.getStackTraceString(throwable);
        bean.tag = tag;
        bean.extraData = extra;
        manager.p_2.record(bean);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try {
            a(thread, throwable, true, null, null);
        } catch (Throwable ignored) {
            // recording must not hide the crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
