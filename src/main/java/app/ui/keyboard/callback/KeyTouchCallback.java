package app.ui.keyboard.callback;

import app.ui.keyboard.listener.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** The keyboard whose input listener a key click reaches. */
public class KeyTouchCallback implements KeyboardAdapter.TouchCallback {
    public final MyKeyBoardView keyboardView;

    /**
     * The keyboard is fixed at construction; clicks always reach this one.
     */
    public KeyTouchCallback(MyKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }
}
