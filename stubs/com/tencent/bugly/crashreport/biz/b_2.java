// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.biz;

import android.app.Application;
import android.content.Context;

import bugly.glue.ActivityLifecycleListener;
import bugly.glue.BuglyInitTask;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.proguard.w;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Launch and session bookkeeping; the state bugly.glue.ActivityLifecycleListener reads and writes. */
public final class b_2 {
    /** The user-info records. */
    public static a_2 a;
    /** Every c_4-th session records with upload. */
    public static int c_4 = 10;
    /** Least time between two hand-overs of user info (ms). */
    public static long d = 300000L;
    /** Default pause after which a resume starts a new session (ms). */
    public static long e = 30000L;
    /** Configured pause for a new session (ms); 0 or less: e. */
    public static long f = 0L;
    /** Sessions so far. */
    public static int g;
    /** Last pause time. */
    public static long h;
    /** Launch time. */
    public static long i;
    /** Last hand-over time. */
    public static long j;
    /** Only this activity's events are recorded (null: all). */
    public static Class<?> l;
    /** Whether user info is handed over. */
    public static boolean m = true;

    /** The application the lifecycle listener is registered with. */
    private static Context registeredWith;

    private b_2() {
    }

    /** Starts user-info recording: posts a bugly.glue.BuglyInitTask on the worker. */
    public static void a(Context context, BuglyStrategy strategy) {
        w.a().a(new BuglyInitTask(context, strategy));
    }

    /** Records the launch and registers a bugly.glue.ActivityLifecycleListener (once per application). */
    public static synchronized void c(Context context, BuglyStrategy strategy) {
        if (context == null) {
            return;
        }
        Context app = context instanceof Application ? context : context.getApplicationContext();
        if (app == null || app == registeredWith) {
            return;
        }
        registeredWith = app;
        if (strategy != null) {
            l = strategy.userInfoActivity;
            m = strategy.enableUserInfo;
        }
        if (a == null) {
            a = new a_2(app);
        }
        i = System.currentTimeMillis();
        a.a(1, false, 0L);
        if (app instanceof Application) {
            ((Application) app).registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        }
        if (m) {
            a.uploadLater();
        }
    }

    /** One event line: time, activity, event. */
    public static String a(String activityName, String event) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return time + "  " + activityName + "  " + event + "\n";
    }

    /** Counts a new session. */
    public static void g() {
        g++;
    }
}
