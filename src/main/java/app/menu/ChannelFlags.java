package app.menu;

import android.view.View;

import app.player.PrefKeys;

/** State of the channel lists shared by their key listeners and the VOD list's grouping. */
public class ChannelFlags {
    /** Where the focus of the lists went last. */
    public static PrefKeys.FocusState focusState = PrefKeys.FocusState.LIST;
    /** The panel under a mode-2 list (ChannelKeyListener keeps DPAD_DOWN on the list while it is gone); set by the view that shows it. */
    public static View panelView;
    /** Search-results mode: the VOD list is sorted by downloads into the results group (-10). */
    public static boolean resultsMode;
}
