package app.player;

/** This device and session: filled at start. */
public class DeviceInfo {
    public static String userAgent = "DLPlay/1.0";
    public static String deviceId = "";
    /** Lifetime of cached answers, ms. */
    public static int cacheTimeMs = 24 * 3600 * 1000;
    public static boolean guestMode;
    /**
     * Null until set; PlayMode's only constant is useTls.
     */
    public static PlayerConstants.PlayMode playMode;
    /** The design width that views are scaled from. */
    public static int screenWidth = 1920;
    /**
     * Zero until filled at start.
     */
    public static int versionCode;
}
