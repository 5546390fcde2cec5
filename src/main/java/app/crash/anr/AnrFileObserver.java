package app.crash.anr;

import android.os.FileObserver;

import app.player.StringDecoder;

import com.tencent.bugly.proguard.x;

public final class AnrFileObserver extends FileObserver
{
    public com.tencent.bugly.crashreport.crash.anr.b_2 listener;

    public AnrFileObserver(final com.tencent.bugly.crashreport.crash.anr.b_2 listener, final String s, final int n) {
        // 8 is FileObserver.CLOSE_WRITE; the passed mask is not used
        super(s, 8);
        this.listener = listener;
    }

    @Override
    public final void onEvent(final int n, final String s) {
        if (s == null) {
            return;
        }
        final String s2 = new StringBuilder(StringDecoder.decode("SgUDFQQWAg1LTQ=="))
                .append(s).toString();
        if (!s2.contains(StringDecoder.decode("ERMDAgA="))) {
            x.d(StringDecoder.decode("Cw4WQQRXEUNfC1pXQxRC"), s2);
            return;
        }
        this.listener.a(s2);
    }
}
