/*
 * Runs when the delayed long-press task from LongPressTouchListener comes due. It marks the long
 * press as fired on the adapter, then reports it as started for the stored view and position.
 */
package app.ui.keyboard.listener;

import android.view.View;

import app.ui.keyboard.callback.KeyLongPressCallback;

public class LongPressRunnable implements Runnable {
    public final LongPressTouchListener outer;
    public final View view;

    public LongPressRunnable(LongPressTouchListener outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void run() {
        KeyboardAdapter adapter = outer.adapter;
        // The flag is set before the callback so the move branch in LongPressTouchListener does
        // not report the same long press again.
        adapter.longPressFired = true;
        KeyboardAdapter.LongPressCallback cb = adapter.longPressCallback;
        if (cb != null) {
            ((KeyLongPressCallback) cb).onLongPressChanged(view, outer.position, true);
        }
    }
}
