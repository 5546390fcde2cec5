// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.crashreport.crash.h5;

/** The object a page's script reports its errors to; only its type is used here (CrashReport.WebViewInterface). */
public final class H5JavaScriptInterface {
}
