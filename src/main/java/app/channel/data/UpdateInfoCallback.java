package app.channel.data;

import app.player.StringDecoder;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.UpdateInfo;

public class UpdateInfoCallback extends StringCallback {
    public UpdateInfoCallback(UpdateCheckTask task){
    }

    @Override
    public void onSuccess(Response<String> response) {
        if(response.isSuccessful()){
            try {
                UpdateManager.info = JSON.parseObject(response.body(), UpdateInfo.class);
                SopCast.handler.sendEmptyMessage(60);
            } catch (Exception e){
                StringDecoder.decode("JzI3EQFYFwY=");
                StringDecoder.decode("FQAQEgAZFhNdA0JXQ1VQRwcRUEQWXkAU");
                SopCast.handler.sendEmptyMessage(61);
            }
        } else {
            SopCast.handler.sendEmptyMessage(61);
        }
    }

    @Override
    public void onError(Response<String> response) {
        SopCast.handler.sendEmptyMessage(61);
    }
}
