package app.common;

import android.util.Log;
import app.player.StringDecoder;

/** The app's log helpers; their literals are hidden ones and go through StringDecoder. */
public class Logger {
    public static final String TAG = "SopCast";

    public static StringBuilder newBuilder(String tag) {
        return new StringBuilder();
    }

    public static StringBuilder builder(String tag) {
        return newBuilder(tag);
    }

    public static void appendValue(StringBuilder sb, int value, String suffix) {
        sb.append(value).append(StringDecoder.decode(suffix));
    }

    public static void append(StringBuilder sb, String value, String suffix) {
        sb.append(value).append(StringDecoder.decode(suffix));
    }

    public static void log(String message, StringBuilder sb, String value) {
        Log.d(TAG, sb.append(StringDecoder.decode(message)).append(value).toString());
    }

    public static void format(String message, StringBuilder sb, String info) {
        log(message, sb, info);
    }
}
