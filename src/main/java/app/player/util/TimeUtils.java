package app.player.util;

import java.util.Locale;

/** Formats the player's positions and durations. */
public class TimeUtils {

    /** seconds as "h:mm:ss", or "mm:ss" under an hour. */
    public static String formatSeconds(int seconds) {
        int hours = seconds / 3600;
        // Example: 3725 s gives 1:02:05, and 125 s gives 02:05.
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        if (hours > 0) {
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
