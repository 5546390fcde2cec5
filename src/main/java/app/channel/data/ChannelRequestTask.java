package app.channel.data;

import app.player.AuthConfig;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import org.sopcast.android.SopCast;

public class ChannelRequestTask extends Thread {
    public final ChannelManager store;
    public final String url;


    public ChannelRequestTask(ChannelManager store, String url) {
        this.store = store;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            GetRequest<String> plReq = new GetRequest<>(url);
            plReq.removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="));
            plReq.headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), AuthConfig.userAgent);
            plReq.tag(this);
            plReq.cacheMode(CacheMode.NO_CACHE);
            plReq.execute(new ChannelCallback(this));
        } catch (Exception e){
            StringDecoder.decode("JzI0DgF6CwJXDFNe");
            StringDecoder.decode("AgQWQRNWByBRA1hcBl0RUhZYFVMWQ11HFA==");
            SopCast.handler.sendEmptyMessage(22);
        }
    }

}
