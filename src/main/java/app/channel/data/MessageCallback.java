package app.channel.data;

import android.os.Handler;

import app.player.StringDecoder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.MessageInfo;

public class MessageCallback extends StringCallback {
    public final MessageFetchThread fetcher;

    public MessageCallback(MessageFetchThread h2) {
        this.fetcher = h2;
    }

    @Override
    public void onSuccess(Response<String> response) {
        try {
            List<MessageInfo> messageBeanList = JSON.parseArray(response.body(), MessageInfo.class);
            int lc = messageBeanList.size();
            String message = null;
            if (lc > 0) {
                for (int i = 0; i < lc; i++) {
                    MessageInfo msg = messageBeanList.get(i);
                    if (message == null) {
                        message = messageBeanList.get(i).content.init;
                    } else {
                        message = message + '\n' + messageBeanList.get(i).content.init;
                    }
                }
                if (message != null && MessagePopup.getPopup(fetcher.popup) == null) {
                    String _msg = StringDecoder.decode("JzIvEgI=");
                    MessagePopup.showMessage(fetcher.popup, message, fetcher.context);
                    new Handler().postDelayed(new DismissPopupTask(this), 20000);
                }
            }
        } catch (Exception ex) {
            String _msg = StringDecoder.decode("JzIvEgI=");
            String _msg5 = StringDecoder.decode("FQAQEgAZDhBeQlJTF1ARVhRDWkRF");
        } finally {
            SopCast.handler.sendEmptyMessage(50);
        }
    }

    @Override
    public void onError(Response<String> response) {
        SopCast.handler.sendEmptyMessage(651);
    }
}
