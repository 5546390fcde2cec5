/*
 * Builds a seven-column on-screen keyboard of 39 keys in a RecyclerView grid, with a floating
 * TextView that previews the pressed key's text. The constructor fills keys in a fixed order: 26
 * letters, case, delete, 10 digits, then space. An adapter position therefore indexes straight
 * into keys. The adapter is given this view through its preview, long-press and touch callbacks.
 * The static helpers take the keyboard view as an argument. keyText reads a position's text and
 * applies the adapter's uppercase flag to letters. showPreview places the preview over the key and
 * posts this Runnable, whose run hides the preview again.
 */
package org.sopcast.android.keyboard.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.keyboard.callback.KeyLongPressCallback;
import app.ui.keyboard.callback.KeyPreview;
import app.ui.keyboard.callback.KeyTouchCallback;
import app.ui.keyboard.listener.KeyboardAdapter;
import app.ui.keyboard.model.KeyItem;
import app.ui.keyboard.util.KeyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-screen keyboard: its keys in a grid of seven columns (KeyboardAdapter), and a preview of
 * the key last pressed. Each key clicked is handed to keyInputListener.
 */
public class MyKeyBoardView extends FrameLayout implements Runnable {
    /**
     * Grid span: 39 keys give five full rows of 7 and a last row of 4.
     */
    public static final int COLUMNS = 7;
    public static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static final String DIGITS = "1234567890";
    /**
     * How long the preview stays up after the latest press, because each new press restarts the
     * delay.
     */
    public static final long PREVIEW_MS = 500L;

    /** Told of each key clicked (KeyInputHandler). */
    public interface OnKeyInputListener {}

    public OnKeyInputListener keyInputListener;
    /**
     * Order matters: a key's index here is its adapter position, which keyText and getKeyText look
     * up.
     */
    public List<KeyItem> keys = new ArrayList<>();
    public RecyclerView recyclerView;
    public KeyboardAdapter adapter;
    public TextView preview;

    public MyKeyBoardView(Context context) {
        this(context, null);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // substring(i, i + 1) yields one-character strings, stored uppercase as in LETTERS;
        // keyText picks the case when the text is read.
        for (int i = 0; i < LETTERS.length(); i++) {
            keys.add(new KeyItem(KeyItem.ALPHABET, LETTERS.substring(i, i + 1)));
        }
        keys.add(new KeyItem(KeyItem.CASE, KeyUtils.CASE));
        keys.add(new KeyItem(KeyItem.DELETE, KeyUtils.DELETE));
        for (int i = 0; i < DIGITS.length(); i++) {
            keys.add(new KeyItem(KeyItem.NUMBER, DIGITS.substring(i, i + 1)));
        }
        keys.add(new KeyItem(KeyItem.SPACE, KeyUtils.SPACE));

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        adapter = new KeyboardAdapter(context, keys, new KeyPreview(this), new KeyLongPressCallback(this), new KeyTouchCallback(this));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        preview = new TextView(context);
        preview.setGravity(Gravity.CENTER);
        // Hidden until the first press; run() sets it back to GONE.
        preview.setVisibility(View.GONE);
        // Added after the grid, so this FrameLayout draws the preview on top of the keys.
        addView(preview, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the text of the key at this position over the key for PREVIEW_MS. */
    public static void showPreview(MyKeyBoardView keyboardView, View key, int position) {
        String text = keyText(keyboardView, position);
        // Keys that KeyUtils counts as special get no preview, and any preview already showing
        // keeps its pending hide.
        if (KeyUtils.isSpecialKey(text)) {
            return;
        }
        Rect rect = new Rect();
        // getDrawingRect gives the key's bounds in its own coordinates, and
        // offsetDescendantRectToMyCoords shifts them into this FrameLayout's coordinates. setX and
        // setY on the preview, a direct child, expect those coordinates.
        key.getDrawingRect(rect);
        keyboardView.offsetDescendantRectToMyCoords(key, rect);
        TextView preview = keyboardView.preview;
        preview.setText(text);
        // Minimum sizes make the preview at least as large as the key it covers.
        preview.setMinWidth(rect.width());
        preview.setMinHeight(rect.height());
        preview.setX(rect.left);
        preview.setY(rect.top);
        preview.setVisibility(View.VISIBLE);
        // Drops any pending hide before posting a new one, so rapid presses keep the preview up
        // for PREVIEW_MS after the last press rather than the first.
        keyboardView.removeCallbacks(keyboardView);
        keyboardView.postDelayed(keyboardView, PREVIEW_MS);
    }

    /** What the key view types: its item's value, letters in the keyboard's case. */
    public static String getKeyText(MyKeyBoardView keyboardView, View key) {
        RecyclerView recyclerView = keyboardView.recyclerView;
        // findContainingItemView climbs from the given view to its grid cell, whose adapter
        // position then indexes keys.
        return keyText(keyboardView, recyclerView.getChildAdapterPosition(recyclerView.findContainingItemView(key)));
    }

    public static String keyText(MyKeyBoardView keyboardView, int position) {
        KeyItem item = keyboardView.keys.get(position);
        if (item.type == KeyItem.ALPHABET) {
            // Letters follow the adapter's uppercase flag; for example, stored "A" gives "a" when
            // the flag is false. Other keys return their value unchanged.
            return keyboardView.adapter.uppercase ? item.value.toUpperCase() : item.value.toLowerCase();
        }
        return item.value;
    }

    // hides the preview
    @Override
    public void run() {
        preview.setVisibility(View.GONE);
    }
}
