package app.ui.clicks;

import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.player.AuthConfig;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.tv.player.menu.MenuState;
import app.util.PrefUtils;
import org.sopcast.android.SopCast;

public class NavKeyListener implements View.OnKeyListener {

    public final ChannelNavAdapter owner;
    public final RecyclerView recyclerView;

    public NavKeyListener(ChannelNavAdapter owner, RecyclerView recyclerView) {
        this.owner = owner;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {

        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();

        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            String TAG = ChannelNavAdapter.TAG;
            StringDecoder.decode("FgkNFjRMChd9C1deDFY=");
            PrefUtils.handleBack(ChannelNavAdapter.getContext(owner));
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (ChannelNavAdapter.isConfirmKey(event)) {

                if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) == KeyEvent.FLAG_LONG_PRESS) {
                    if (ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)) != null
                            && ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView != null) {
                        ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView.performLongClick();
                    }
                } else {
                    event.startTracking();
                }
                return true;
            }

            if (ChannelNavAdapter.getListType(owner) == PrefKeys.ListType.CHANNEL) {


                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    return ChannelNavAdapter.moveFocus(owner, layoutManager, 1);
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (ChannelNavAdapter.getSelectedPosition(owner) == 0) {
                        // left move to tab
                        SopCast.handler.sendEmptyMessage(112);
                        MenuState.activeList = PrefKeys.ListType.CHANNEL;
                        ChannelNavAdapter.setFocusedPosition(owner, -100);
                        return true;
                    }
                    return ChannelNavAdapter.moveFocus(owner, layoutManager, -1);
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    return ChannelNavAdapter.moveFocus(owner, layoutManager, -ChannelNavAdapter.getSelectedPosition(owner) - 1);
                }
            } else {
                if (ChannelNavAdapter.getListType(owner) == PrefKeys.ListType.SOURCE) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        return ChannelNavAdapter.moveFocus(owner, layoutManager, 1);
                    }
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        // left move to tab from the first column
                        if (ChannelNavAdapter.getSelectedPosition(owner) % AuthConfig.maxAttempts == 0) {
                            SopCast.handler.sendEmptyMessage(112);
                            MenuState.activeList = PrefKeys.ListType.SOURCE;
                            ChannelNavAdapter.setFocusedPosition(owner, -100);
                            return true;
                        }
                        return ChannelNavAdapter.moveFocus(owner, layoutManager, -1);
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        return ChannelNavAdapter.moveFocus(owner, layoutManager, -5);
                    }

                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        return ChannelNavAdapter.moveFocus(owner, layoutManager, 5);
                    }
                }
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            if (ChannelNavAdapter.isConfirmKey(event)) {
                if ((event.getFlags() & KeyEvent.FLAG_LONG_PRESS) != KeyEvent.FLAG_LONG_PRESS) {
                    if (ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)) != null
                            && ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView != null) {
                        ChannelNavAdapter.getRecyclerView(owner).findViewHolderForAdapterPosition(ChannelNavAdapter.getSelectedPosition(owner)).itemView.performClick();
                    }
                    return true;
                }
            }
        }
        return false;
    }

}
