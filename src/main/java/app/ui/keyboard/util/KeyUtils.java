package app.ui.keyboard.util;

/** The values of the keyboard's function keys. */
public class KeyUtils {
    public static final String DELETE = "DEL";
    public static final String CASE = "CAPS";
    public static final String SPACE = " ";

    /** True for a key that types no letter of its own: no value, or the delete, case or space key. */
    public static boolean isSpecialKey(String key) {
        // Null is tested first, so isEmpty never sees null; equals is called on the constants.
        return key == null || key.isEmpty() || DELETE.equals(key) || CASE.equals(key) || SPACE.equals(key);
    }
}
