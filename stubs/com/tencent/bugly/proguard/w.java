// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.proguard;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The SDK's worker: one daemon thread that runs posted tasks in order, optionally after a delay. */
public final class w {
    private static final w INSTANCE = new w();

    private final ScheduledExecutorService pool = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "BuglyThread");
        thread.setDaemon(true);
        return thread;
    });

    private w() {
    }

    public static w a() {
        return INSTANCE;
    }

    /** Runs task on the worker thread after delayMs; false if there is no task. */
    public boolean a(Runnable task, long delayMs) {
        if (task == null) {
            return false;
        }
        pool.schedule(() -> {
            try {
                task.run();
            } catch (Throwable t) {
                if (!x.b(t)) {
                    t.printStackTrace();
                }
            }
        }, Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        return true;
    }

    public boolean a(Runnable task) {
        return a(task, 0L);
    }
}
