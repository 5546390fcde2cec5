package app.player;

import android.content.DialogInterface;
import android.content.Intent;

import org.sopcast.android.SopCast;

public class OpenLinkDialogListener implements DialogInterface.OnClickListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public OpenLinkDialogListener(SopCast sopCast) {
        host = sopCast;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent openLinkIntent = new Intent(StringDecoder.decode("BA8GEwpQB01KB0JGCl9WQEhmfGQhfXdmZmxqIWZgK3wiMg=="));
        host.startActivity(openLinkIntent);
        dialog.dismiss();
        if (!AuthConfig.suppressAds) host.finish();
    }
}
