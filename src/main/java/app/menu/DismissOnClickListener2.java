package app.menu;

import android.content.DialogInterface;

public class DismissOnClickListener2 implements DialogInterface.OnClickListener {
    public DismissOnClickListener2(UpdateFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
