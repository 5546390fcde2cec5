package app.ui.clicks;

import android.view.View;

public class ListFocusListener implements View.OnFocusChangeListener {

    public final KeyNavAdapter owner;

    public ListFocusListener(KeyNavAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            KeyNavAdapter.setFocusedPosition(owner, 0);
        }
        owner.notifyItemChanged(KeyNavAdapter.getSelectedPosition(owner));

    }
}
