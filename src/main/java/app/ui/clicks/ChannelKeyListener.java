package app.ui.clicks;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.PrefKeys;
import app.player.StringDecoder;
import app.menu.ChannelFlags;
import app.util.PrefUtils;
import org.sopcast.android.SopCast;

public class ChannelKeyListener implements View.OnKeyListener {

    public final KeyNavAdapter owner;
    public final RecyclerView recyclerView;

    public ChannelKeyListener(KeyNavAdapter owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (SopCast.isPlayerShown() && SopCast.menuShown) {
                SopCast.handler.sendEmptyMessage(100);
            } else {
                String TAG = StringDecoder.decode("LTMHAhxaDwZLNF9XFHBVUhZFUEQ=");
                StringDecoder.decode("FgkNFjRMChd9C1deDFY=");
                PrefUtils.handleBack(KeyNavAdapter.getContext(owner));
            }
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (KeyNavAdapter.isConfirmKey(event)) {

                if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
                    if (KeyNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(KeyNavAdapter.getSelectedPosition(owner)) != null) {
                        KeyNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(KeyNavAdapter.getSelectedPosition(owner)).itemView.performLongClick();
                    }
                } else {
                    event.startTracking();
                }
                return true;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                KeyNavAdapter.setFocusedPosition(owner, -100);
                return false;
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                ChannelFlags.focusState = PrefKeys.FocusState.LIST_DOWN;
                KeyNavAdapter.setFocusedPosition(owner, -100);

                if (owner.mode == 2 && ChannelFlags.panelView.getVisibility() == View.GONE) {
                    return true;
                } else {
                    return false;
                }
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                return KeyNavAdapter.moveFocus(owner, layoutManager, 1);
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                return KeyNavAdapter.moveFocus(owner, layoutManager, -1);
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (KeyNavAdapter.isConfirmKey(event)) {
                if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != KeyEvent.FLAG_LONG_PRESS) {
                    if (KeyNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(KeyNavAdapter.getSelectedPosition(owner)) != null) {
                        KeyNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(KeyNavAdapter.getSelectedPosition(owner)).itemView.performClick();
                    }
                    return true;
                }
            }
        }

        return false;
    }
}
