/*
 * Handles D-pad and BACK keys for one key of the on-screen keyboard; KeyboardAdapter attaches a
 * new instance to each key when it binds it. On key down, DPAD_LEFT on a first-column key sends
 * message 105 to the activity handler and sets the focus state to LIST, while BACK either sends
 * message 100 when the player is shown and started or hands off to PrefUtils.handleBack with the
 * adapter's context. All other keys return false so the view's default handling runs.
 */
package app.ui.keyboard.listener;

import android.view.KeyEvent;
import android.view.View;

import app.menu.ChannelFlags;
import app.player.PrefKeys;
import app.player.StringDecoder;
import app.util.PrefUtils;

import org.sopcast.android.SopCast;

public class KeyListener implements View.OnKeyListener {
    public final KeyboardAdapter adapter;
    public final b.c.a.a.a.e holder;
    public final int position;

    public KeyListener(KeyboardAdapter adapter, b.c.a.a.a.e holder) {
        this.adapter = adapter;
        this.holder = holder;
        // Computed once from the holder and adapter; the adapter builds a fresh listener on every
        // bind, so the value follows the holder's current binding.
        this.position = holder.c() - adapter.d();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Keys in the first of the seven columns hand the focus back on DPAD_LEFT
        if (position % 7 == 0 && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                SopCast.handler.sendEmptyMessage(105);
                ChannelFlags.focusState = PrefKeys.FocusState.LIST;
                return true;
            }
        }
        // BACK is consumed in both branches, but only its ACTION_DOWN; the matching ACTION_UP
        // falls through to false.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (SopCast.isPlayerShown() && SopCast.playerStarted) {
                    SopCast.handler.sendEmptyMessage(100);
                } else {
                    StringDecoder.decode("LgQbIwpYEQd4BldCF1RD");
                    StringDecoder.decode("FgkNFjRMChd9C1deDFY=");
                    PrefUtils.handleBack(KeyboardAdapter.getContext(adapter));
                }
                return true;
            }
        }
        return false;
    }
}
