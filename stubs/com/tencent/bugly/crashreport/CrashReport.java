// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import bugly.webview.WebViewAdapter;

import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.biz.b_2;
import com.tencent.bugly.crashreport.common.info.a_2;
import com.tencent.bugly.crashreport.crash.BuglyBroadcastReceiver;
import com.tencent.bugly.crashreport.crash.c_2;
import com.tencent.bugly.crashreport.crash.d_2;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

import java.util.Map;

/** Entry points: start crash reporting, report, add key-values, watch a WebView's script errors. */
public final class CrashReport {
    /** Name the page's script reaches H5JavaScriptInterface by. */
    public static final String JS_INTERFACE = "exceptionUploader";
    private static final String JS_HOOK = "javascript:window.onerror=function(m,u,l,c,e){"
            + JS_INTERFACE + ".reportJSException(String(m),(e&&e.stack)||(u+':'+l+':'+c));};";

    /** The application reporting was started for (once per application instance). */
    private static Context startedFor;

    private CrashReport() {
    }

    /** A WebView as the JavaScript monitor uses it (bugly.webview.WebViewAdapter wraps android's). */
    public interface WebViewInterface {
        void addJavascriptInterface(H5JavaScriptInterface jsInterface, String name);

        CharSequence getContentDescription();

        String getUrl();

        void loadUrl(String url);

        void setJavaScriptEnabled(boolean enabled);
    }

    public static void initCrashReport(Context context) {
        initCrashReport(context, new BuglyStrategy());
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

    /** Records a caught throwable. */
    public static void postCatchedException(Throwable throwable) {
        c_2 crashes = c_2.instance();
        if (crashes != null && throwable != null) {
            crashes.postException(Thread.currentThread(), throwable, false, null, null, false);
        }
    }

    /** Records a report the app makes itself. */
    public static void postException(Thread thread, int category, String type, String message, String stack,
            Map<String, String> extra) {
        if (d_2.a != null) {
            d_2.postException(thread, category, type, message, stack, extra);
        }
    }

    /** Adds a key-value to the reports that follow. */
    public static void putUserData(Context context, String key, String value) {
        if (key != null) {
            a_2.a(context).userData.put(key, value);
        }
    }

    public static boolean setJavascriptMonitor(WebView webView, boolean autoInject) {
        return webView != null && setJavascriptMonitor(new WebViewAdapter(webView), autoInject);
    }

    /** Lets the page report its script errors to an H5JavaScriptInterface; autoInject adds a window.onerror hook. */
    public static boolean setJavascriptMonitor(WebViewInterface webView, boolean autoInject) {
        if (webView == null) {
            return false;
        }
        webView.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new H5JavaScriptInterface(), JS_INTERFACE);
        if (autoInject) {
            webView.loadUrl(JS_HOOK);
        }
        return true;
    }
}
