package app.player;

import android.content.DialogInterface;

import org.sopcast.android.SopCast;

public class RetryDialogListener implements DialogInterface.OnClickListener {

    // 所属的 SopCast 实例
    public final SopCast host;
    // 关闭时需要退出
    public final boolean finishOnClose;

    // 构造方法，需要参数
    public RetryDialogListener(SopCast sopCast, boolean finishOnClose) {
        host = sopCast;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (AuthConfig.suppressAds && finishOnClose) {
            SopCast.handler.sendEmptyMessage(7);
        } else {
            if (finishOnClose) {
                host.finish();
            } else {
                SopCast.handler.sendEmptyMessage(8);
            }
        }
    }

}
