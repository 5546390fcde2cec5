package app.player;

/**
 * Stand-in for the app's missing routine for its hidden string literals. It decodes nothing:
 * decode and encode both return one fixed placeholder, which every use of the result accepts
 * (date and split patterns, HTTP header names, Bundle, preference and cache keys).
 */
public class StringDecoder {
    public static final String PLACEHOLDER = "-";

    /**
     * The text, null included, is ignored, so every input gives PLACEHOLDER and distinct inputs
     * give equal results.
     */
    public static String decode(String text) {
        return PLACEHOLDER;
    }

    public static String encode(String text) {
        return PLACEHOLDER;
    }
}
