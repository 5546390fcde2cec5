package app.channel.data;

import app.player.AuthConfig;
import app.player.StringDecoder;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

public class ConfigRequestTask implements Runnable {
    public final AuthManager settings;
    public final HttpParams params;

    public ConfigRequestTask(AuthManager settings, HttpParams params){
        this.settings = settings;
        this.params = params;
    }

    @Override
    public void run() {
        String bmUrl = AuthManager.read(AuthManager.SettingsKey.tertiaryKey);
        PostRequest<String> bmReq = new PostRequest<>(bmUrl);
        bmReq.removeHeader(StringDecoder.decode("MBIHE0h4BAZXFg=="));
        bmReq.headers(StringDecoder.decode("MBIHE0h4BAZXFg=="), AuthConfig.userAgent);
        bmReq.params(params);
        bmReq.tag(this);
        bmReq.cacheMode(CacheMode.NO_CACHE);
        bmReq.execute(new ConfigCallback(this));
    }
}
