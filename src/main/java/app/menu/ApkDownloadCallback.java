package app.menu;

import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;

import app.channel.data.UpdateManager;
import app.dialog.update.UpdateDialogBuilder;
import app.player.DeviceInfo;
import app.player.StringDecoder;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.rp.dlplayv1.R;

import java.io.File;

import org.sopcast.android.SopCast;

/**
 * 升级包下载回调，关键涉及升级弹窗的状态同步、下载进度同步
 * */
public class ApkDownloadCallback extends FileCallback {
    public final DialogInterface dialog;
    public final UpdateFragment owner;
    public final UpdateDialogBuilder views;
    public final String url;

    public ApkDownloadCallback(UpdateFragment owner, String file_dir, String file_name, String url, DialogInterface dialogInterface, UpdateDialogBuilder views) {
        super(file_dir, file_name);
        this.owner = owner;
        this.url = url;
        this.dialog = dialogInterface;
        this.views = views;
    }

    @Override
    public void downloadProgress(Progress progress) {
        views.messageView.setVisibility(View.GONE);
        views.progressBar.setVisibility(View.VISIBLE);
        views.progressBar.setMax(100);
        views.progressBar.setProgress((int)(progress.fraction * 100.0f));

        views.messageView.requestFocus();
    }

    @Override
    public void onError(Response<File> response) {
        SopCast.showToast(StringDecoder.decode("IQ4VDwlWAgcZB0RADEMdExRUQUQdEV5UQVZLRQ=="), 0);

        //取消按钮
        if(DeviceInfo.versionCode > UpdateManager.info.incompatibleVersion) {
            int unable_text_color = owner.getResources().getColor(R.color.dialog_btn_text);
            views.cancelButton.setTextColor(unable_text_color);
            views.cancelButton.setFocusable(true);
            views.cancelButton.setClickable(true);
            views.cancelButton.setFocusableInTouchMode(true);
        }

    }

    @Override
    public void onSuccess(Response<File> response) {
        File file = new File(Environment.getExternalStorageDirectory(),
                this.url.substring(
                        this.url.lastIndexOf(StringDecoder.decode("Sg=="))+1 ));
        dialog.dismiss();
        UpdateFragment.installApk(owner, file);
    }
}
