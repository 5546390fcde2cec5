package app.player;

import android.content.DialogInterface;

import org.sopcast.android.SopCast;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    // 構造方法
    public DismissDialogListener(SopCast sopCast) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
