// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.crash.handler.BroadcastRegisterTask;

import com.tencent.bugly.proguard.w;
import com.tencent.bugly.proguard.x;

/** The SDK's receiver (connectivity changes); registered on the worker by app.crash.handler.BroadcastRegisterTask. */
public class BuglyBroadcastReceiver extends BroadcastReceiver {
    /** The one receiver. */
    public static BuglyBroadcastReceiver d;

    private final IntentFilter filter = new IntentFilter();
    private Context context;
    /** Last action received. */
    public String lastAction;

    public static synchronized BuglyBroadcastReceiver getInstance() {
        if (d == null) {
            d = new BuglyBroadcastReceiver();
        }
        return d;
    }

    public synchronized void addFilter(String action) {
        if (!filter.hasAction(action)) {
            filter.addAction(action);
        }
    }

    /** Registers with context on the worker. */
    public synchronized void register(Context context) {
        this.context = context;
        w.a().a(new BroadcastRegisterTask(this, this));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        lastAction = intent == null ? null : intent.getAction();
        x.c("received %s", lastAction);
    }

    public static Context b(BuglyBroadcastReceiver receiver) {
        return receiver.context;
    }

    public static IntentFilter a(BuglyBroadcastReceiver receiver) {
        return receiver.filter;
    }
}
