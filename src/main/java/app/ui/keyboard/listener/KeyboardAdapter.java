/*
 * Binds the keys of the on-screen keyboard grid on top of an inherited base adapter. The bind
 * method switches on the holder's g value to fill each key: number text, letters cased by the
 * uppercase flag, delete keys with an icon and a long-press touch listener, a case key whose icon
 * and background follow the uppercase flag, plain characters, and a space key. Each key then gets
 * new touch, key and click listeners. The static accessors let those listener classes read the
 * context and handler and record touch times, and isLongPressTimeout compares the recorded times
 * against longPressDelay.
 */
package app.ui.keyboard.listener;

import app.ui.util.ViewUtils;

import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.player.StringDecoder;

import app.ui.keyboard.model.KeyItem;
import app.ui.keyboard.util.KeyUtils;

import com.rp.dlplayv1.R;

import java.util.List;

public class KeyboardAdapter extends b.c.a.a.a.a_2 {
    public PreviewCallback previewCallback;
    public LongPressCallback longPressCallback;
    public TouchCallback touchCallback;
    /**
     * downTime and lastEventTime are written through the static setters; a long press is reached
     * once their gap reaches longPressDelay.
     */
    public long downTime;
    public long lastEventTime;
    /**
     * Decides both letter case and which icon and background the case key shows, and is read only
     * while binding.
     */
    public boolean uppercase = false;
    /**
     * Milliseconds; e.g. down at 1000 and last event at 1600 gives 600 >= 500, so
     * isLongPressTimeout returns true.
     */
    public long longPressDelay = 500L;
    public boolean longPressPending = false;
    public boolean longPressFired = false;
    public Handler handler = new Handler();
    
    static {
        StringDecoder.decode("LgQbIwpYEQd4BldCF1RD");
    }

    public interface PreviewCallback {}

    public interface LongPressCallback {}

    public KeyboardAdapter(Context context, List data, PreviewCallback previewCallback, LongPressCallback longPressCallback, TouchCallback touchCallback) {
        super(data);
        this.previewCallback = previewCallback;
        this.longPressCallback = longPressCallback;
        this.touchCallback = touchCallback;

        a(0, R.layout.item_keyboard_num);
        a(9, R.layout.item_keyboard_img_num);
        a(7, R.layout.item_keyboard_alphabet_a);
        a(8, R.layout.item_keyboard_char_big);
        a(6, R.layout.item_keyboard_alphabet_normal);
        a(1, R.layout.item_keyboard_alphabet_normal);
        a(2, R.layout.item_keyboard_alphabet_a);
        a(5, R.layout.item_keyboard_img_alphabet);
        a(3, R.layout.item_keyboard_img_num);
        a(4, R.layout.item_keyboard_img_alphabet);
    }

    @Override
    public void a(b.c.a.a.a.e helper, Object item) {
        KeyItem keyItem = (KeyItem) item;
        ViewUtils.scaleView(helper.o(), 3, 2);
        // before the switch, so that the delete keys' long-press touch listener (cases 3 and 4) replaces it
        helper.c(R.id.tv_kb).setOnTouchListener(new KeyTouchListener(this, helper));
        switch (helper.g) {
            case 0:
                helper.a(R.id.tv_kb, keyItem.value);
                ((TextView) helper.o()).setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils.scaleSize(40));
                break;
            case 1:
            case 2:
            default:
                // If text is not uppercase and non-special key - lowercase it
                if (!uppercase) {
                    // Only keys that are not special and appear in the alphabet set get their text
                    // re-cased here.
                    if (!KeyUtils.isSpecialKey(keyItem.value)) {
                        if(isAlphabetKey(keyItem.value)) {
                            helper.a(R.id.tv_kb, keyItem.value.toLowerCase());
                        }
                    }
                }else{
                    if (!KeyUtils.isSpecialKey(keyItem.value)) {
                        if(isAlphabetKey(keyItem.value)) {
                            helper.a(R.id.tv_kb, keyItem.value.toUpperCase());
                        }
                    }
                }
                break;
            case 3:
                helper.c(R.id.tv_kb, R.drawable.iv_common_kb_delete_smaller);
                helper.a(R.id.kb_word, t.getString(R.string.kb_delete));
                // Passes the same position expression that KeyListener uses; bindLongPressTouch
                // replaces the touch listener set before the switch.
                bindLongPressTouch(helper, helper.c(R.id.tv_kb), helper.c() - d());
                break;
            case 4:
                helper.c(R.id.tv_kb, R.drawable.iv_common_kb_delete_small);
                helper.a(R.id.kb_word, t.getString(R.string.kb_delete));
                bindLongPressTouch(helper, helper.c(R.id.tv_kb), helper.c() - d());
                break;
            case 5:
                // Lowercase state shows the lowercase icon with the normal alphabet selector, and
                // uppercase state shows the capital icon with the selected shape.
                if (!uppercase) {
                    helper.c(R.id.tv_kb, R.drawable.iv_commom_kb_lowercase);
                    helper.a(R.id.kb_word, t.getString(R.string.kb_lowercase));
                    helper.b(R.id.tv_kb, R.drawable.selector_keyboard_key_alphabet);
                } else {
                    helper.c(R.id.tv_kb, R.drawable.iv_commom_kb_capital);
                    helper.a(R.id.kb_word, t.getString(R.string.kb_capital));
                    helper.b(R.id.tv_kb, R.drawable.shape_keyboard_alphabet_selected);
                }
                break;
            case 6:
                helper.a(R.id.tv_kb, keyItem.value);
                break;
            case 7:
                helper.a(R.id.tv_kb, keyItem.value);
                break;
            case 8:
                helper.a(R.id.tv_kb, keyItem.value);
                break;
            case 9:
                helper.c(R.id.tv_kb, R.drawable.iv_commom_kb_space);
                helper.a(R.id.kb_word, t.getString(R.string.kb_space));
                break;
        }

        // Set after the switch, so every key, whatever its type, gets a new key and click listener
        // on each bind.
        helper.c(R.id.tv_kb).setOnKeyListener(new KeyListener(this, helper));
        helper.c(R.id.tv_kb).setOnClickListener(new KeyClickListener(this, helper));
    }

    public static android.content.Context getContext(KeyboardAdapter adapter) {
        return adapter.t;
    }

    /**
     * Returns the value it stores, as the Java assignment expression does.
     */
    public static long setDownTime(KeyboardAdapter adapter, long downTime) {
        return adapter.downTime = downTime;
    }

    public static boolean isLongPressTimeout(KeyboardAdapter adapter) {
        return adapter.lastEventTime - adapter.downTime >= adapter.longPressDelay;
    }

    public static long setLastEventTime(KeyboardAdapter adapter, long lastEventTime) {
        return adapter.lastEventTime = lastEventTime;
    }

    public static Handler getHandler(KeyboardAdapter adapter) {
        return adapter.handler;
    }
    
    public final void bindLongPressTouch(b.c.a.a.a.e holder, View keyView, int position) {
        keyView.setOnTouchListener(new LongPressTouchListener(this, holder, position));
    }

    public void reset() {
    }
    
    public interface TouchCallback {}
    
    public final boolean isAlphabetKey(String key){
        // The key is lowercased and checked with String.contains, a substring match, so a key of
        // several characters passes when they appear in a row in the decoded set; a null key
        // throws NullPointerException.
        return StringDecoder.decode("BAMBBQBfBAtQCF1eDl9eQxdDRkIRR0VNTEk=").contains(key.toLowerCase());
    }
}
