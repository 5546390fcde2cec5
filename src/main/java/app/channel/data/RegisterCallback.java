package app.channel.data;

import android.widget.Toast;

import app.player.PrefKeys;
import app.player.StringDecoder;
import app.util.PrefUtils;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.sopcast.android.SopCast;
import org.sopcast.android.beans.RegisterInfo;

public class RegisterCallback extends StringCallback {
    public RegisterCallback(AuthManager mgr){
    }

    @Override
    public void onSuccess(Response<String> response) {
        if(response.isSuccessful()){
            RegisterInfo registerInfo = JSON.parseObject(response.body(), RegisterInfo.class);
            if(registerInfo.code == 0){
                PrefUtils.save(PrefKeys.primaryKey, registerInfo.user_name);
                PrefUtils.save(PrefKeys.secondaryKey, StringDecoder.decode("VFBTUFQI"));
                PrefUtils.save(PrefKeys.tertiaryKey, 2);
                SopCast.handler.sendEmptyMessage(11);
            }else if(registerInfo.code == -20){
                PrefUtils.save(PrefKeys.primaryKey, registerInfo.user_name);
                PrefUtils.save(PrefKeys.secondaryKey, StringDecoder.decode("VFBTUFQI"));
                PrefUtils.save(PrefKeys.tertiaryKey, 2);
                SopCast.handler.sendEmptyMessage(11);
            }else {
                SopCast.showToast(StringDecoder.decode("NwQFCBZNBhEZB0RADEMdExRUQUQdEV5UQVZLRQ=="), Toast.LENGTH_SHORT);
                SopCast.handler.sendEmptyMessage(12);
            }
        }
    }
}
