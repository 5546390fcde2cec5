package app.tv.player.menu;

import app.player.PrefKeys;

/** The menu's state: the list that was last left for the tabs or played from the history. */
public class MenuState {
    /**
     * Null until first set; it holds PrefKeys.ListType values.
     */
    public static PrefKeys.ListType activeList;
}
