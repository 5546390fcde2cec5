/*
 * Tracks the press lifecycle of one key view through flags and times kept on the adapter. On press
 * it records the down time, shows the preview, tints the key and posts a LongPressRunnable to the
 * adapter's handler with a 500 ms delay. Later events of other actions can report the long press
 * sooner, once the adapter's timeout check passes. Release or cancel clears the handler and
 * restores the color, then reports the press as ended.
 */
package app.ui.keyboard.listener;

import android.view.MotionEvent;
import android.view.View;

import com.rp.dlplayv1.R;

import app.ui.keyboard.callback.KeyLongPressCallback;
import app.ui.keyboard.callback.KeyPreview;

import org.sopcast.android.keyboard.custom.MyKeyBoardView;

/**
 * Touch listener for the delete keys: shows the preview on press and reports long presses.
 */
public class LongPressTouchListener implements View.OnTouchListener {
    public final KeyboardAdapter adapter;
    public final b.c.a.a.a.e holder;
    public final int position;

    public LongPressTouchListener(KeyboardAdapter a, b.c.a.a.a.e h, int pos) {
        this.adapter = a;
        this.holder = h;
        this.position = pos;
    }

    @Override
    public boolean onTouch(View v, MotionEvent m) {
        KeyboardAdapter.setLastEventTime(adapter, m.getEventTime());
        switch (m.getAction()) {
            case MotionEvent.ACTION_DOWN:
                KeyboardAdapter.setDownTime(adapter, m.getDownTime());
                // Show preview
                KeyboardAdapter.PreviewCallback pc = adapter.previewCallback;
                if (pc != null) {
                    int position = holder.c() - adapter.d();
                    MyKeyBoardView.showPreview(((KeyPreview) pc).keyboardView, v, position);
                }
                // Apply pressed state color
                holder.b(v.getId(), R.color.greySelectedText);
                // Schedule long-press
                KeyboardAdapter.getHandler(adapter).postDelayed(new LongPressRunnable(this, v), 500L);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Passing null removes every queued callback and message on that handler, which
                // cancels a LongPressRunnable that has not run yet.
                KeyboardAdapter.getHandler(adapter).removeCallbacksAndMessages(null);
                // The flags are reset here only if the move branch detected a long press.
                if (adapter.longPressPending) {
                    adapter.longPressPending = false;
                    adapter.longPressFired = false;
                }
                // Restore normal color
                holder.b(v.getId(), R.color.white);
                // The end is reported on every release or cancel, whether or not a long press
                // started.
                KeyboardAdapter.LongPressCallback cb = adapter.longPressCallback;
                if (cb != null) {
                    ((KeyLongPressCallback) cb).onLongPressChanged(v, position, false);
                }
                break;
            default:
                // Once longPressPending is true, the timeout check is skipped on later events
                // until release.
                if (!adapter.longPressPending) {
                    adapter.longPressPending = KeyboardAdapter.isLongPressTimeout(adapter);
                }
                // Firing here also removes the posted runnable so the start is reported once, and
                // longPressFired blocks repeats on following events.
                if (adapter.longPressPending && !adapter.longPressFired) {
                    KeyboardAdapter.getHandler(adapter).removeCallbacksAndMessages(null);
                    adapter.longPressFired = true;
                    KeyboardAdapter.LongPressCallback callback = adapter.longPressCallback;
                    if (callback != null) ((KeyLongPressCallback) callback).onLongPressChanged(v, position, true);
                }
                break;
        }
        // Consuming every event keeps the view's own click handling from running.
        return true;
    }
}
