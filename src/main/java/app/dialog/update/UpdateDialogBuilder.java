package app.dialog.update;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rp.dlplayv1.R;

/**
 * Builds the update dialog and holds its views: the release message, the download progress bar,
 * the update button and the cancel button (not offered when no cancel listener is given).
 */
public class UpdateDialogBuilder {
    public final Context context;
    public String message;
    public DialogInterface.OnClickListener updateListener;
    public DialogInterface.OnClickListener cancelListener;

    public TextView messageView;
    public ProgressBar progressBar;
    public Button updateButton;
    public Button cancelButton;

    public UpdateDialogBuilder(Context context) {
        this.context = context;
    }

    public UpdateDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public UpdateDialogBuilder setUpdateButton(DialogInterface.OnClickListener listener) {
        this.updateListener = listener;
        return this;
    }

    public UpdateDialogBuilder setCancelButton(DialogInterface.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public Dialog create() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = View.inflate(context, R.layout.dialog_update, null);
        messageView = layout.findViewById(R.id.update_message);
        progressBar = layout.findViewById(R.id.update_progress);
        updateButton = layout.findViewById(R.id.update_button);
        cancelButton = layout.findViewById(R.id.cancel_button);
        messageView.setText(message);
        updateButton.setOnClickListener(v -> updateListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
        if (cancelListener != null) {
            cancelButton.setOnClickListener(v -> cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
        } else {
            // the release is incompatible with this version: neither the button nor BACK cancels
            cancelButton.setClickable(false);
            cancelButton.setFocusable(false);
            cancelButton.setFocusableInTouchMode(false);
            dialog.setCancelable(false);
        }
        dialog.setContentView(layout);
        updateButton.requestFocus();
        return dialog;
    }
}
