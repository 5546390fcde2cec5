/*
 * Reads and writes the application's default SharedPreferences, fetched afresh through prefs() on
 * each call. Every write commits synchronously, so the value is stored when the call returns. The
 * remaining methods are standalone helpers for local-midnight truncation, duration and speed text,
 * and the exit dialog shown from the SopCast activity.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.Calendar;
import java.util.Locale;
import java.util.Set;
import app.player.DismissDialogListener;
import app.player.RetryDialogListener;
import com.rp.dlplayv1.R;
import org.sopcast.android.SopApplication;
import org.sopcast.android.SopCast;

/** The app's saved settings (the default SharedPreferences) and the small formatters beside them. */
public class PrefUtils {
    /** Server clock less the local clock, in ms. */
    public static long timeOffset;

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(SopApplication.getContext());
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    /**
     * The Integer overload unboxes def, so a null default throws NullPointerException.
     */
    public static Integer getInt(String key, Integer def) {
        return prefs().getInt(key, def);
    }

    public static String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public static Set<String> getStringSet(String key, Set<String> def) {
        return prefs().getStringSet(key, def);
    }

    public static void putInt(String key, int value) {
        // commit blocks until the value is written, and its boolean result is ignored.
        prefs().edit().putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void putStringSet(String key, Set<String> value) {
        prefs().edit().putStringSet(key, value).commit();
    }

    public static void save(String key, int value) {
        putInt(key, value);
    }

    public static void save(String key, String value) {
        putString(key, value);
    }

    public static void clear(String key) {
        prefs().edit().remove(key).commit();
    }

    public static void clearAll() {
        // Removes every saved setting, not only the session keys.
        prefs().edit().clear().commit();
    }

    /** Midnight (local time) of the day that holds timeMs. */
    public static long dayStart(long timeMs) {
        // Uses the default time zone, so one instant can give different midnights in different
        // zones.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMs);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    public static String formatOffset(int seconds) {
        // The sign comes from seconds and the magnitude from formatTime; e.g. -3725 gives
        // "-1:02:05" and 0 gives "+0:00:00".
        return (seconds < 0 ? "-" : "+") + formatTime(Math.abs(seconds) * 1000L);
    }

    /** A position in ms as h:mm:ss. */
    public static String formatTime(long ms) {
        long s = ms / 1000;
        // Hours don't wrap at 24; e.g. 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60);
    }

    public static String formatSpeed(long bytesPerSecond) {
        // At 1048576 bytes/s and above it shows one decimal of MB, e.g. 1572864 gives "1.5 MB/s".
        // Below that it shows whole KB by integer division, e.g. 1500 gives "1 KB/s" and anything
        // under 1024 gives "0 KB/s".
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB/s", bytesPerSecond / 1048576f);
        }
        return String.format(Locale.US, "%d KB/s", bytesPerSecond / 1024);
    }

    /** The BACK key on a list or the keyboard: asks whether to exit the app (the activity SopCast). */
    public static void handleBack(Context context) {
        // The cast throws ClassCastException unless context is the SopCast activity.
        SopCast sopCast = (SopCast) context;
        new AlertDialog.Builder(context).setMessage(R.string.exit_confirm)
                .setPositiveButton(android.R.string.ok, new RetryDialogListener(sopCast, true))
                .setNegativeButton(android.R.string.cancel, new DismissDialogListener(sopCast)).show();
    }
}
