package app.channel.data;

import app.player.StringDecoder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;

public class SettingsCallback extends StringCallback {
    public final AuthManager settings;

    public SettingsCallback(AuthManager settings){
        this.settings = settings;
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        StringDecoder.decode("JzI3EgBL");
        StringDecoder.decode("AgQWQQZMEBdWDxZHEFRDEw9fU1lEV0BaWBNaBVFcBxIKCg==");
        AuthManager.applyChannels(settings, response.body());
    }

    @Override
    public void onSuccess(Response<String> response) {
        StringDecoder.decode("JzI3EgBL");
        StringDecoder.decode("AgQWQQZMEBdWDxZHEFRDEw9fU1lEV0BaWBNKAUBCB0BFDgk=");
        AuthManager.applyChannels(settings, response.body());
    }

    @Override
    public void onError(Response<String> response) {
        SopCast.handler.sendEmptyMessage(15);
    }
}
