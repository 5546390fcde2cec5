package app.channel.data;

import app.player.StringDecoder;

import org.sopcast.android.beans.UpdateInfo;

public class UpdateManager {
    public static UpdateInfo info;

    static {
        StringDecoder.decode("JzI3EQFYFwY=");
    }

    public UpdateManager(){
    }

    public void checkUpdate() {
        String updateUrl = AuthManager.read(AuthManager.SettingsKey.secondaryKey);
        if(!(updateUrl.equals(""))){
            UpdateCheckTask updateTask = new UpdateCheckTask(this, updateUrl);
            updateTask.start();
        }
    }
}
