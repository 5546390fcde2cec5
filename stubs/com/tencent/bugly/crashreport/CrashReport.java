// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.net.ConnectivityManager;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.biz.b_2;
import com.tencent.bugly.crashreport.common.info.a_2;
import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.crashreport.crash.c_2;
import com.tencent.bugly.crashreport.crash.d_2;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

/** Entry point: starts crash reporting. */
public final class CrashReport {
    /** The application reporting was started for (once per application instance). */
    private static Context startedFor;

    private CrashReport() {
    }

    /** A WebView (bugly.webview.WebViewAdapter wraps android's). */
    public interface WebViewInterface {
        void addJavascriptInterface(H5JavaScriptInterface jsInterface, String name);

        CharSequence getContentDescription();

        String getUrl();

        void loadUrl(String url);

        void setJavaScriptEnabled(boolean enabled);
    }

    /** Starts crash reporting (once per application); most of it runs on the worker (proguard.w). */
    @SuppressWarnings("deprecation")
    public static synchronized void initCrashReport(Context context, BuglyStrategy strategy) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == startedFor) {
            return;
        }
        startedFor = app;
        a_2.a(app);
        com.tencent.bugly.crashreport.common.strategy.a_2.a(app);
        c_2 crashes = c_2.a(app);
        crashes.start();
        d_2.init(crashes);
        new com.tencent.bugly.crashreport.crash.anr.b_2(app, crashes).start();
        BuglyBroadcastReceiver receiver = BuglyBroadcastReceiver.getInstance();
        receiver.addFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver.register(app);
        b_2.a(app, strategy);
    }
}
