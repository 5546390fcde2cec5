package app.dialog.lock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.rp.dlplayv1.R;

/**
 * 受限内容的解锁对话框: 确认后调用 listener
 */
public class MenuDialogBuilder {

    public final Context context;
    public DialogInterface.OnClickListener listener;

    public MenuDialogBuilder(Context context) {
        this.context = context;
    }

    public Dialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(R.string.restricted_title)
                .setMessage(R.string.restricted_unlock)
                .setPositiveButton(R.string.unlock, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
