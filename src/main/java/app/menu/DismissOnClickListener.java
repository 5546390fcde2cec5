package app.menu;

import android.content.DialogInterface;

public class DismissOnClickListener implements DialogInterface.OnClickListener {
    public DismissOnClickListener(UpdateFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

}
