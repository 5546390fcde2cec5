package app.player;

import android.content.DialogInterface;

import org.sopcast.android.SopCast;

public class ResetDialogListener implements DialogInterface.OnClickListener {

    // 所属的 SopCast 实例
    public final SopCast host;

    // 构造方法
    public ResetDialogListener(SopCast sopCast) {
        host = sopCast;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SopCast.resetPlayer(host);
        SopCast.reload(host, true);
        dialog.dismiss();
    }
}
