/*
 * Repeats a held key. A press change cancels any pending repeat and records the key, and when the
 * key is pressed it posts itself on the keyboard view. run then sends the key's text to the input
 * listener and reposts itself every REPEAT_MS until a release removes it.
 */
package app.ui.keyboard.callback;

import android.view.View;

import app.menu.KeyInputHandler;
import app.ui.keyboard.listener.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** While a key (the delete keys) is held, types it again every REPEAT_MS. */
public class KeyLongPressCallback implements KeyboardAdapter.LongPressCallback, Runnable {
    public static final long REPEAT_MS = 100L;

    public final MyKeyBoardView keyboardView;
    public View key;

    public KeyLongPressCallback(MyKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void onLongPressChanged(View key, int position, boolean pressed) {
        // Removing first keeps at most one repeat chain running.
        keyboardView.removeCallbacks(this);
        this.key = key;
        if (pressed) {
            keyboardView.post(this);
        }
    }

    @Override
    public void run() {
        MyKeyBoardView.OnKeyInputListener listener = keyboardView.keyInputListener;
        if (listener != null) {
            ((KeyInputHandler) listener).handleKey(MyKeyBoardView.getKeyText(keyboardView, key));
        }
        keyboardView.postDelayed(this, REPEAT_MS);
    }
}
