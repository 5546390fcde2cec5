package app.channel.data;

import app.player.AuthConfig;
import app.player.DeviceInfo;
import app.player.PrefKeys;
import app.util.PrefUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import java.util.EnumMap;
import org.sopcast.android.SopCast;
import org.sopcast.android.beans.AuthInfo;

/** Logs in: registers the device when no account is saved, then logs in and fetches the service's settings. */
public class AuthManager {
    public enum SettingsKey {
        LIVE_LIST_URL, CHANNEL_LIST_URL, MESSAGE_URL,
        /** EPG */
        primaryKey,
        /** update check */
        secondaryKey,
        /** log in */
        tertiaryKey
    }

    public static AuthInfo authInfo;
    public static long serverTime;
    public static final EnumMap<SettingsKey, String> settings = new EnumMap<>(SettingsKey.class);

    public final SopCast sopCast;

    public AuthManager(SopCast sopCast) {
        this.sopCast = sopCast;
    }

    public void start() {
        String username = PrefUtils.getString(PrefKeys.usernameKey, "");
        if (username.isEmpty()) {
            PostRequest<String> request = new PostRequest<>(AuthConfig.primaryEndpoint);
            request.params("device_id", DeviceInfo.deviceId);
            request.execute(new RegisterCallback(this));
            return;
        }
        HttpParams params = new HttpParams();
        params.put("username", username);
        params.put("password", PrefUtils.getString(PrefKeys.passwordKey, ""));
        params.put("device_id", DeviceInfo.deviceId);
        new ConfigRequestTask(this, params).run();
    }

    public static String read(SettingsKey key) {
        String value = settings.get(key);
        if (value == null && key == SettingsKey.tertiaryKey) {
            return AuthConfig.secondaryEndpoint;
        }
        return value == null ? "" : value;
    }

    public static String getSetting(SettingsKey key) {
        return read(key);
    }

    /** The log-in answer (or the cached one): its code is the log-in result; an account's answer leads to its settings. */
    public static void applySettings(AuthManager manager, String json) {
        JSONObject answer;
        try {
            answer = JSON.parseObject(json);
        } catch (RuntimeException e) {
            answer = null;
        }
        // an answer that can't be read is a server error
        int code = answer == null ? -1 : answer.getIntValue("code");
        PrefUtils.putInt(PrefKeys.loginResultKey, code);
        if (code == -12) {
            // a disabled or expired account: its page shows why
            authInfo = answer.toJavaObject(AuthInfo.class);
        }
        if (code != 0) {
            SopCast.handler.sendEmptyMessage(10);
            return;
        }
        authInfo = answer.toJavaObject(AuthInfo.class);
        new GetRequest<String>(answer.getString("settings_url")).execute(new SettingsCallback(manager));
    }

    /** The service's settings: where the channel lists, EPG, messages and update check are. */
    public static void applyChannels(AuthManager manager, String json) {
        JSONObject answer = JSON.parseObject(json);
        settings.put(SettingsKey.LIVE_LIST_URL, answer.getString("live_list_url"));
        settings.put(SettingsKey.CHANNEL_LIST_URL, answer.getString("channel_list_url"));
        settings.put(SettingsKey.MESSAGE_URL, answer.getString("message_url"));
        settings.put(SettingsKey.primaryKey, answer.getString("epg_url"));
        settings.put(SettingsKey.secondaryKey, answer.getString("update_url"));
        SopCast.handler.sendEmptyMessage(15);
    }
}
