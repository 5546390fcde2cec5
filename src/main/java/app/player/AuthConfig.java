package app.player;

/** Log-in endpoints and the service's switches; the endpoints are saved by LoginFragment.savePref. */
public class AuthConfig {
    /**
     * The agent string here is separate from DeviceInfo.userAgent; changing one leaves the other
     * as it is.
     */
    public static String userAgent = "DLPlay/1.0";
    /**
     * packageName and appLabel start null, unlike the endpoint strings below, which start empty.
     */
    public static String packageName;
    public static String appLabel;
    public static String primaryEndpoint = "";
    public static String secondaryEndpoint = "";
    public static String usernameSuffix = "";
    public static String endpointTag = "";
    public static boolean backupEnabled = true;
    public static boolean notifyEnabled = true;
    public static boolean keepSessionAlive;
    public static boolean loginPending;
    public static boolean forceReauth;
    public static boolean deviceLoginEnabled = true;
    public static boolean suppressAds;
    public static boolean syncEnabled = true;
    public static boolean useTls = true;
    public static boolean retryOnFailure;
    public static int batchSize = 4;
    /** Columns of the SOURCE list. */
    public static int maxAttempts = 5;
    /**
     * 24 hours in ms: 24 × 3600 × 1000 = 86,400,000, well inside int range.
     */
    public static int maxSessionAgeMs = 24 * 3600 * 1000;
    /** How often the favourite and restricted-group hints are shown. */
    public static int retryLimit = 3;
    public static int sessionLimit = 3;
}
