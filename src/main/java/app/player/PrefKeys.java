package app.player;

/** Keys of the app's saved settings, its pages and list states. */
public class PrefKeys {
    public static final String loginResultKey = "login_result";
    /**
     * The aliases share one string, so PREF_KEY, SESSION and loginResultKey all read and clear the
     * same saved entry.
     */
    public static final String PREF_KEY = loginResultKey;
    public static final String loginModeKey = "login_mode";
    public static final String usernameKey = "user_name";
    public static final String passwordKey = "password";
    /** What device registration saves: the user name, the password and the log-in mode. */
    public static final String primaryKey = usernameKey;
    public static final String secondaryKey = passwordKey;
    public static final String tertiaryKey = loginModeKey;
    /** Cleared on log out. */
    public static final String SESSION = loginResultKey;
    public static final String USER = usernameKey;
    public static final String PASSWORD = passwordKey;
    public static final String PSP = loginModeKey;
    public static final String CACHE = "cache";

    /** Pages of SopCast's main pager: the user page (MainMenu), the live channels, VOD and the history. */
    public static final int PAGE_LIVE = 0;
    public static final int PAGE_CHANNELS = 1;
    public static final int PAGE_VOD = 2;
    public static final int PAGE_HISTORY = 3;
    /**
     * LOGIN_PAGE and PAGE_LIVE are both 0, the same pager position.
     */
    public static final int LOGIN_PAGE = 0;

    /**
     * Not PlayerConstants.ListType; MenuState and ChannelNavAdapter take this one.
     */
    public enum ListType {
        CHANNEL, EPG, SOURCE
    }

    public enum FocusState {
        GROUP, CHANNEL, EPG, LIST, LIST_DOWN, LIST_LEFT, HISTORY
    }

    public enum FocusMode {
        NONE
    }
}
