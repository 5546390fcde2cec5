/*
 * Shows the key preview when a finger lifts off a key view, using the adapter's preview callback
 * if one is set; other touch actions do nothing.
 */
package app.ui.keyboard.listener;

import android.view.MotionEvent;
import android.view.View;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

import app.ui.keyboard.callback.KeyPreview;

public class KeyTouchListener implements View.OnTouchListener {
    public final KeyboardAdapter adapter;
    public final b.c.a.a.a.e holder;

    public KeyTouchListener(KeyboardAdapter adapter, b.c.a.a.a.e holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            KeyboardAdapter.PreviewCallback pc = adapter.previewCallback;
            if (pc != null) {
                int position = holder.c() - adapter.d();
                MyKeyBoardView.showPreview(((KeyPreview) pc).keyboardView, v, position);
            }
        }
        // Returning true consumes every event, so the view's own touch handling, including its
        // click handling, never runs for these touches.
        return true;
    }
}
