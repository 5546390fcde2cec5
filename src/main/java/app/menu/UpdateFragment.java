package app.menu;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import app.channel.data.UpdateManager;
import app.dialog.update.UpdateDialogBuilder;
import app.player.DeviceInfo;

import com.lzy.okgo.request.GetRequest;
import com.rp.dlplayv1.R;

import java.io.File;

import org.sopcast.android.beans.UpdateInfo;

/**
 * Offers the release the update check found (message 60): the update dialog, the APK download
 * with its progress bar, then the install intent.
 */
public class UpdateFragment extends BaseFragment {
    public static final String TAG = "update";
    public Dialog dialog;

    // message 60: when the release is newer than this version, shows the update dialog over the activity
    public static void showIfNewer(Activity activity) {
        UpdateInfo info = UpdateManager.info;
        if (info == null || info.release == null || info.release.version <= DeviceInfo.versionCode) {
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        UpdateFragment fragment = (UpdateFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new UpdateFragment();
            fm.beginTransaction().add(fragment, TAG).commit();
            fm.executePendingTransactions();
        }
        fragment.showUpdateDialog();
    }

    public static void downloadApk(UpdateFragment fragment, String url, UpdateDialogBuilder views, DialogInterface dialog) {
        fragment.downloadApk(url, views, dialog);
    }

    public static void installApk(UpdateFragment fragment, File apk) {
        fragment.installApk(apk);
    }

    // cancel is offered only when this version is newer than the release's incompatible one
    public void showUpdateDialog() {
        UpdateInfo info = UpdateManager.info;
        UpdateDialogBuilder builder = new UpdateDialogBuilder(getActivity());
        builder.setMessage(getString(R.string.update_message, info.release.version));
        builder.setUpdateButton(new UpdateConfirmListener(this, builder));
        if (DeviceInfo.versionCode > info.incompatibleVersion) {
            builder.setCancelButton(new DismissOnClickListener(this));
        }
        dialog = builder.create();
        dialog.show();
    }

    // the APK goes to the external storage directory, named after the url's last path segment
    public final void downloadApk(String url, UpdateDialogBuilder views, DialogInterface dialog) {
        String dir = Environment.getExternalStorageDirectory().getPath();
        new GetRequest<File>(url)
                .tag(this)
                .execute(new ApkDownloadCallback(this, dir, null, url, dialog, views));
    }

    public final void installApk(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
