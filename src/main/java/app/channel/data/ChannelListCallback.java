package app.channel.data;

import app.player.AuthConfig;
import app.player.StringDecoder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;

public class ChannelListCallback extends StringCallback {
    public final ChannelFetchThread fetcher;

    public ChannelListCallback(ChannelFetchThread i) {
        this.fetcher = i;
    }

    @Override
    public void onSuccess(Response<String> response) {
        String _msg = StringDecoder.decode("JzIhCQRXDQZV");
        String _msg2 = StringDecoder.decode("AgQWQQZRAg1XB1oSBUNeXkZCUEQSVEAVWlg=");
        ChannelGroupBuilder.parseChannelsOf(this.fetcher.loader, response.body());
        if (!SopCast.isCacheDisabled()) {
            if (!SopCast.isCacheSkipped()) {
                SopCast.cache.put(StringDecoder.decode("BgkDDwtcDw=="), StringDecoder.encode(response.body()), AuthConfig.maxSessionAgeMs / 1000);
            }
        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        String _msg = StringDecoder.decode("JzIhCQRXDQZV");
        String _msg2 = StringDecoder.decode("AgQWQQZRAg1XB1oSBUNeXkZSVFUMVBJaXg==");
        ChannelGroupBuilder.parseChannelsOf(this.fetcher.loader, response.body());
    }

    @Override
    public void onError(Response<String> response) {
        String _msg = StringDecoder.decode("JzIhCQRXDQZV");
        String _msg2 = StringDecoder.decode("AgQWQQZRAg1XB1oSBUNeXkZCUEQSVEAVU1JQCB4UEFcEBUIHF1YOQ1oDVVoG");
        String _msg3 = StringDecoder.decode("BgkDDwtcDw==");
        String content = SopCast.cache.getAsString(_msg3);
        if (content != null) {
            content = StringDecoder.decode(content);
        }
        if (content != null) {
            String _msg4 = StringDecoder.decode("JzIhCQRXDQZV");
            String _msg5 = StringDecoder.decode("AgQWQQZRAg1XB1oSBUNeXkZCUEQSVEAVU1JQCB4UEFcEBUIHF1YOQ1oDVVoG");
            ChannelGroupBuilder.parseChannelsOf(this.fetcher.loader, content);
            return;
        }
        SopCast.handler.sendEmptyMessage(21);
    }
}
