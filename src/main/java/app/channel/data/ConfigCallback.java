package app.channel.data;

import android.widget.Toast;

import app.player.DeviceInfo;
import app.player.StringDecoder;
import app.util.PrefUtils;

import app.common.Logger;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.sopcast.android.SopCast;

public class ConfigCallback extends StringCallback {
    public final ConfigRequestTask task;

    public ConfigCallback(ConfigRequestTask task){
        this.task = task;
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        StringDecoder.decode("JzI3EgBL");
        StringDecoder.decode("AgQWQQRMFwsZBERdDhFSUgVZUBYLWg==");

        AuthManager.applySettings(task.settings, response.body());
    }

    @Override
    public void onSuccess(Response<String> response) {
        if(response.isSuccessful()) {
            StringDecoder.decode("JzI3EgBL");
            StringDecoder.decode("AgQWQQRMFwsZBERdDhFCVhRHUEREXlk=");
            String serverDate = response.headers().get(StringDecoder.decode("IQAWBA=="));
            StringBuilder sb;
            StringDecoder.decode("JzI3EgBL");
            Logger.log("NgQQFwBLQxdQD1MIQw==", new StringBuilder(), serverDate);

            if (serverDate != null) {
                Calendar.getInstance();
                SimpleDateFormat parser = new SimpleDateFormat(StringDecoder.decode("ICQnTUVdB0N0L3sSGkhISkZ5fQwJXAhGRhND"), Locale.US);
                SimpleDateFormat formatter = new SimpleDateFormat(StringDecoder.decode("ICQnTUVdQy50LxZLGkhIEy55D1sJC0FGFWk="), Locale.getDefault());
                try {
                    AuthManager.serverTime = parser.parse(serverDate).getTime();
                    StringDecoder.decode("JzI3EgBL");
                    sb= new StringBuilder();
                    sb.append(StringDecoder.decode("NhgRFQBUQxdQD1MIQw=="))
                            .append(formatter.format(System.currentTimeMillis()));
                    sb.toString();

                    // adopt the server clock when the local one is more than ten minutes off
                    if (Math.abs(AuthManager.serverTime - System.currentTimeMillis()) > 600000) {
                        PrefUtils.timeOffset = AuthManager.serverTime - System.currentTimeMillis();
                        StringDecoder.decode("JzI3EgBL");
                        sb= new StringBuilder();
                        sb.append(StringDecoder.decode("ISQuNSRmNyp0JwwS"))
                                .append(PrefUtils.formatOffset((int) (PrefUtils.timeOffset / 1000)));
                        sb.toString();
                    }

                    AuthManager.applySettings(task.settings, response.body());
                    SopCast.cache.put(StringDecoder.decode("EBIHEw=="), StringDecoder.encode(response.body()), DeviceInfo.cacheTimeMs / 1000 / 2);
                } catch (ParseException e) {
                    SopCast.showToast(StringDecoder.decode("JBQWDkVVDARQDBZXEUNeQUoRR1MQQ0sVWVJNAUAV"), Toast.LENGTH_SHORT);
                    e.printStackTrace();
                }
            } else {
                AuthManager.applySettings(task.settings, response.body());
                SopCast.cache.put(StringDecoder.decode("EBIHEw=="), StringDecoder.encode(response.body()), DeviceInfo.cacheTimeMs / 1000 / 2);
            }
        } else {
            String payload;
            String cached = SopCast.cache.getAsString(StringDecoder.decode("EBIHEw=="));
            if (cached != null) {
                payload = StringDecoder.decode(cached);
            } else {
                payload = null;
            }
            if (payload != null) {
                Logger.log("AgQWQRBKBhEZBERdDhFCVhRHUEREV1NcWR8ZFldVBhIDEw0MRVoCAFEHDA==", Logger.builder("JzI3EgBL"), payload);
                AuthManager.applySettings(task.settings, payload);
            }else{
                SopCast.showToast(StringDecoder.decode("KQ4FCAsZEAZLFFNAQ19eExRURkYLX0FQGRNLAUZGGxIJABYEFxg="), Toast.LENGTH_SHORT);
                SopCast.handler.sendEmptyMessage(10);
            }

        }
    }

    @Override
    public void onError(Response<String> response) {
        String payload;
        String cached = SopCast.cache.getAsString(StringDecoder.decode("EBIHEw=="));
        if (cached != null)
            payload = StringDecoder.decode(cached);
        else
            payload = null;
        if(payload != null){
            Logger.log("AgQWQRBKBhEZBERdDhFCVhRHUEREV1NcWR8ZFldVBhIDEw0MRVoCAFEHDA==", Logger.builder("JzI3EgBL"), payload);
            AuthManager.applySettings(task.settings, payload);
        } else {
            SopCast.showToast(StringDecoder.decode("KQ4FCAsZEAZLFFNAQ19eExRURkYLX0FQGRNLAUZGGxIJABYEFxg="), Toast.LENGTH_SHORT);
            SopCast.handler.sendEmptyMessage(10);
        }
    }
}
