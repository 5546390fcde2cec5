package app.channel.data;

import android.content.Context;

import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import org.sopcast.android.SopCast;

public class MessageFetchThread extends Thread {
    public final MessagePopup popup;
    public final Context context;
    public final String url;

    public MessageFetchThread(MessagePopup popup, String url, Context context) {
        this.popup = popup;
        this.url = url;
        this.context = context;
    }

    @Override
    public void run() {
        try {
            new GetRequest<String>(this.url)
                    .removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="))
                    .headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), DeviceInfo.userAgent)
                    .tag(this)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new MessageCallback(this));
        } catch (Exception ex) {
            String _msg = StringDecoder.decode("JzIvEgI=");
            String _msg2 = StringDecoder.decode("AgQWQQhcEBBYBVMSAkFYEwNDR1kWEA==");
            SopCast.handler.sendEmptyMessage(651);
        }
    }
}
