package app.player.menu;

import android.view.View;
import android.widget.ImageButton;
import app.player.PrefKeys;

/** Where the focus goes back to in the menus. */
public class FocusHelper {
    /**
     * Static, so every FocusHelper shares these, unlike the view fields below.
     */
    public static PrefKeys.FocusMode focusMode;
    public static boolean focusable;
    public View menuView;
    public View menuList;
    public ImageButton menuButtonImage;

    public void resetFocus() {
        // With no list attached, resetFocus does nothing instead of throwing.
        if (menuList != null) {
            menuList.requestFocus();
        }
    }
}
