package app.ui.keyboard.model;

import b.c.a.a.a.TypedItem;

/** One key of the on-screen keyboard: its view type (the layouts KeyboardAdapter registers) and its text. */
public class KeyItem implements TypedItem {
    /** Digit: item_keyboard_num. */
    public static final int NUMBER = 0;
    /** Letter, shown in the keyboard's case: item_keyboard_alphabet_normal. */
    public static final int ALPHABET = 1;
    /** Delete: item_keyboard_img_alphabet. */
    public static final int DELETE = 4;
    /** Case switch: item_keyboard_img_alphabet. */
    public static final int CASE = 5;
    /** Space: item_keyboard_img_num. */
    public static final int SPACE = 9;

    /**
     * Codes 2, 3 and 6 to 8 are unused; getItemType returns type without checking it.
     */
    public int type;
    /**
     * The key's text; function keys hold the KeyUtils values.
     */
    public String value;

    public KeyItem(int type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
