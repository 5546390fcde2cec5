// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.common.strategy;

import android.content.Context;

import app.crash.strategy.StrategyUpdateThread;

import com.tencent.bugly.proguard.w;

/** Report settings in force; refreshed from the store by app.crash.strategy.StrategyUpdateThread. */
public final class a_2 {
    /** Module id of the settings in proguard.p. */
    public static final int a = 1000;

    private static a_2 instance;
    private static StrategyBean saved;

    public final Context g;
    /** The settings in force. */
    public StrategyBean f;

    private a_2(Context context) {
        this.g = context;
    }

    /** The instance; the first call starts a StrategyUpdateThread on the worker. */
    public static synchronized a_2 a(Context context) {
        if (instance == null) {
            instance = new a_2(context);
            w.a().a(new StrategyUpdateThread(instance));
        }
        return instance;
    }

    /** The last settings put in force, or null. */
    public static synchronized StrategyBean d() {
        return saved;
    }

    /** Puts bean (or defaults, if null) in force and keeps it. */
    public void a(StrategyBean bean, boolean fromServer) {
        StrategyBean inForce = bean != null ? bean : new StrategyBean();
        synchronized (a_2.class) {
            f = inForce;
            saved = inForce;
        }
    }
}
