package app.channel.data;

import app.player.AuthConfig;
import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import org.sopcast.android.SopCast;

public class UpdateCheckTask extends Thread {
    public final String url;

    public UpdateCheckTask(UpdateManager updateRequest, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        try {
            PostRequest<String> updateReq = new PostRequest<>(url);
            updateReq.removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="));
            updateReq.headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), AuthConfig.userAgent);
            updateReq.tag(this);
            updateReq.cacheMode(CacheMode.NO_CACHE);
            updateReq.params(StringDecoder.decode("FQABCgReBg=="), AuthConfig.packageName, new boolean[0]);
            updateReq.params(StringDecoder.decode("BgkDDwtcDw=="), DeviceInfo.deviceId, new boolean[0]);
            updateReq.execute(new UpdateInfoCallback(this));
        } catch (Exception e){
            StringDecoder.decode("JzI3EQFYFwY=");
            StringDecoder.decode("AgQWQRBJBwJNBxZTE1gRVhRDWkRF");
            SopCast.handler.sendEmptyMessage(61);
        }
    }

}
