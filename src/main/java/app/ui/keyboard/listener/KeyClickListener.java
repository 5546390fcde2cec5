/*
 * Handles a click on a key view in two independent steps: it first shows the key's preview through
 * the preview callback's keyboard view, then reads the key's text and passes it to the keyboard
 * view's input listener. Each step is skipped when its callback is null.
 */
package app.ui.keyboard.listener;

import android.view.View;

import app.menu.KeyInputHandler;
import app.ui.keyboard.callback.KeyPreview;
import app.ui.keyboard.callback.KeyTouchCallback;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

public class KeyClickListener implements View.OnClickListener {
    public final KeyboardAdapter adapter;
    public final b.c.a.a.a.e holder;

    public KeyClickListener(KeyboardAdapter adapter, b.c.a.a.a.e holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        KeyboardAdapter.PreviewCallback pc = adapter.previewCallback;
        if (pc != null) {
            int position = holder.c() - adapter.d();
            MyKeyBoardView.showPreview(((KeyPreview) pc).keyboardView, v, position);
        }
        KeyboardAdapter.TouchCallback tc = adapter.touchCallback;
        if (tc != null) {
            MyKeyBoardView keyboardView = ((KeyTouchCallback) tc).keyboardView;
            MyKeyBoardView.OnKeyInputListener listener = keyboardView.keyInputListener;
            if (listener != null) {
                // The text sent to the listener is read from the clicked view itself, not from the
                // computed position.
                String value = MyKeyBoardView.getKeyText(keyboardView, v);
                ((KeyInputHandler) listener).handleKey(value);
            }
        }
    }
}
