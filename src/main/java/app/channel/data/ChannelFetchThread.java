package app.channel.data;

import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import org.sopcast.android.SopCast;

public class ChannelFetchThread extends Thread {

    public final ChannelGroupBuilder loader;
    public final String url;

    public ChannelFetchThread(ChannelGroupBuilder o, String url) {
        this.loader = o;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            new GetRequest<String>(this.url)
                    .removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="))
                    .headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), DeviceInfo.userAgent)
                    .tag(this)
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new ChannelListCallback(this));
        } catch (Exception ex) {
            String _msg = StringDecoder.decode("JzIhCQRXDQZV");
            String _msg2 = StringDecoder.decode("AgQWQQZRAg1XB1oSAkFYEwNDR1kWEA==");
            SopCast.handler.sendEmptyMessage(21);
        }
    }

}
