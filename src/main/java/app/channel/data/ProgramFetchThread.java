package app.channel.data;

import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import org.sopcast.android.SopCast;

public class ProgramFetchThread extends Thread {

    public final EpgManager loader;
    public final String url;

    public ProgramFetchThread(EpgManager c, String url) {

        this.loader = c;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            new GetRequest<String>(this.url)
                    .removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="))
                    .headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), DeviceInfo.userAgent)
                    .tag(this)
					.cacheKey(StringDecoder.decode("JzInMSI="))
                    .cacheMode(CacheMode.NO_CACHE)
                    .execute(new ProgramCallback(this));
        } catch (Exception ex) {
            String _msg2 = StringDecoder.decode("JzInMSI=");
            String _msg3 = StringDecoder.decode("AgQWQQBJBENYEl8SBkNDXBQQ");
            SopCast.handler.sendEmptyMessage(30);
        }
    }

}
