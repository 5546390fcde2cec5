package app.channel.data;

import app.player.AuthConfig;
import app.player.StringDecoder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;

public class ProgramCallback extends StringCallback {

    public final ProgramFetchThread fetcher;

    public ProgramCallback(ProgramFetchThread d) {
        this.fetcher = d;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (AuthConfig.forceReauth) {
            SopCast.handler.sendEmptyMessage(30);
        }
        EpgManager.buildCacheOf(this.fetcher.loader, response.body());
        if (!SopCast.isCacheDisabled()) {
            if (!SopCast.isCacheSkipped()) {
                SopCast.cache.put(StringDecoder.decode("ABEF"), StringDecoder.encode(response.body()), ((AuthConfig.maxSessionAgeMs / 1000) / 2));
            }
        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        String _msg = StringDecoder.decode("JzInMSI=");
        String _msg2 = StringDecoder.decode("AgQWQQBJBENfEFlfQ1JQUA5UFVkP");
        EpgManager.buildCacheOf(this.fetcher.loader, response.body());
    }

    @Override
    public void onError(Response<String> response) {
        String _msg2 = StringDecoder.decode("JzInMSI=");
        String _msg3 = StringDecoder.decode("AgQWQQBJBENfEFlfQ0JUQRBURxYCUFtZGRNLAVNQQlQXDg9BBlgAC1w=");
        String _msg0 = StringDecoder.decode("ABEF");
        String content = SopCast.cache.getAsString(_msg0);
        if (content != null) {
            content = StringDecoder.decode(content);
        }
        if (content != null) {
            String _msg4 = StringDecoder.decode("JzInMSI=");
            String _msg5 = StringDecoder.decode("AgQWQQBJBENfEFlfQ0JUQRBURxYCUFtZGRNLAVNQQlQXDg9BBlgAC1w=");
            if (AuthConfig.forceReauth) {
                SopCast.handler.sendEmptyMessage(30);
            }
            EpgManager.buildCacheOf(this.fetcher.loader, content);
            return;
        }
        SopCast.handler.sendEmptyMessage(30);
    }
}
