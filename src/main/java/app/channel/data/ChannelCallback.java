package app.channel.data;

import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;

public class ChannelCallback extends StringCallback {
    public final ChannelRequestTask task;

    public ChannelCallback(ChannelRequestTask task){
        this.task = task;
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        StringDecoder.decode("JzI0DgF6CwJXDFNe");
        StringDecoder.decode("AgQWQRNWByBRA1hcBl0RVRReWBYHUFFdUBNWDw==");
    }

    @Override
    public void onSuccess(Response<String> response) {
        StringDecoder.decode("JzI0DgF6CwJXDFNe");
        StringDecoder.decode("AgQWQRNWByBRA1hcBl0RVRReWBYXVEBDUEEZC1k=");
        ChannelManager.parseChannelsOf(task.store, response.body());
        if (!(SopCast.isCacheDisabled() || SopCast.isCacheBypassed())) {
            SopCast.cache.put(StringDecoder.decode("Ew4G"), StringDecoder.encode(response.body()), DeviceInfo.cacheTimeMs / 1000);
        }
    }

    @Override
    public void onError(Response<String> response) {
        String payload = null;
        String cached = SopCast.cache.getAsString(StringDecoder.decode("Ew4G"));
        if (cached != null)
            payload = StringDecoder.decode(cached);
        if(payload != null){
            StringDecoder.decode("JzI0DgF6CwJXDFNe");
            StringDecoder.decode("AgQWQRNWB0NfEFlfQ0JUQRBURxYCUFtZGRNLAVNQQlQXDg9BBlgAC1w=");
            ChannelManager.parseChannelsOf(task.store, payload);
        } else {
            SopCast.handler.sendEmptyMessage(22);
        }
    }
}
