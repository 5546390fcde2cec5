package org.sopcast.android;

import android.app.Application;
import android.content.Context;
import bugly.glue.BuglyInitTask;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;

public class SopApplication extends Application {
    public static SopApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // crash reporting: the lifecycle listener is registered before the first activity starts
        BuglyStrategy strategy = new BuglyStrategy();
        new BuglyInitTask(this, strategy).run();
        CrashReport.initCrashReport(this, strategy);
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
