package app.menu;

import android.content.DialogInterface;

import app.channel.data.UpdateManager;
import app.dialog.update.UpdateDialogBuilder;
import app.player.DeviceInfo;

import com.rp.dlplayv1.R;

/**
 * 升级弹窗中，升级按钮的处理
 * */
public class  UpdateConfirmListener implements DialogInterface.OnClickListener{
    public final UpdateFragment owner;
    public final UpdateDialogBuilder views;

    public UpdateConfirmListener(UpdateFragment owner, UpdateDialogBuilder views) {
        this.owner = owner;
        this.views = views;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int j) {
        //下载apk,设置简单进度,更新取消&确定按钮状态
        UpdateFragment.downloadApk(owner, UpdateManager.info.release.url, views, dialogInterface);

        // 禁用升级按钮
        views.updateButton.setClickable(false);
        views.updateButton.setFocusable(false);
        views.updateButton.setFocusableInTouchMode(false);

        if(DeviceInfo.versionCode > UpdateManager.info.incompatibleVersion) {
            //取消按钮
            int cancel_text_color = owner.getResources().getColor(R.color.dialog_btn_text);
            views.cancelButton.setTextColor(cancel_text_color);
            views.cancelButton.setFocusable(false);
            views.cancelButton.setClickable(false);
            views.cancelButton.setFocusableInTouchMode(false);
        }

    }
}
