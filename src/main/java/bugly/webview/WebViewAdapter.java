package bugly.webview;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.h5.H5JavaScriptInterface;

public final class WebViewAdapter implements CrashReport.WebViewInterface {

    public WebView webView;

    public WebViewAdapter(WebView view) {
        webView = view;
    }

    @Override
    public void addJavascriptInterface(H5JavaScriptInterface obj, String name) {
        webView.addJavascriptInterface(obj, name);
    }

    @Override
    public CharSequence getContentDescription() {
        return webView.getContentDescription();
    }

    @Override
    public String getUrl() {
        return webView.getUrl();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    // the argument is ignored; JavaScript is always switched on
    @Override
    public void setJavaScriptEnabled(boolean disable) {
        WebSettings settings = webView.getSettings();
        if (!settings.getJavaScriptEnabled()) {
            settings.setJavaScriptEnabled(true);
        }
    }
}
