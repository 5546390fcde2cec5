package app.ui.keyboard.callback;

import app.ui.keyboard.listener.KeyboardAdapter;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/** The keyboard whose preview the key listeners show. */
public class KeyPreview implements KeyboardAdapter.PreviewCallback {
    public final MyKeyBoardView keyboardView;

    /**
     * The keyboard is fixed at construction and can't be swapped later.
     */
    public KeyPreview(MyKeyBoardView keyboardView) {
        this.keyboardView = keyboardView;
    }
}
