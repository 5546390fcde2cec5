// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash.h5;

import android.webkit.JavascriptInterface;

import com.tencent.bugly.crashreport.crash.d_2;

/** Object a page's script reports its errors to (added by CrashReport.setJavascriptMonitor). */
public final class H5JavaScriptInterface {
    /** Category of JavaScript reports. */
    public static final int CATEGORY = 8;

    @JavascriptInterface
    public void reportJSException(String message, String stack) {
        d_2.postException(Thread.currentThread(), CATEGORY, "JavaScriptException", message, stack, null);
    }
}
