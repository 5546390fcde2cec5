// Stand-in for the Tencent Bugly crash SDK (com.tencent.bugly): own code written from the glue's calls; records in memory, uploads nothing.
package com.tencent.bugly.proguard;

import android.util.Log;

/** Logger: formats and writes to android.util.Log under one tag; each method returns true once logged. */
public final class x {
    public static final String TAG = "CrashReport";

    private x() {
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(fmt, args);
        } catch (RuntimeException e) {
            return fmt;
        }
    }

    /** Info. */
    public static boolean a(String fmt, Object... args) {
        Log.i(TAG, format(fmt, args));
        return true;
    }

    /** Info, naming the class it comes from. */
    public static boolean a(Class<?> from, String fmt, Object... args) {
        Log.i(TAG, "[" + (from == null ? "?" : from.getSimpleName()) + "] " + format(fmt, args));
        return true;
    }

    /** Debug. */
    public static boolean c(String fmt, Object... args) {
        Log.d(TAG, format(fmt, args));
        return true;
    }

    /** Warning. */
    public static boolean d(String fmt, Object... args) {
        Log.w(TAG, format(fmt, args));
        return true;
    }

    /** Error. */
    public static boolean e(String fmt, Object... args) {
        Log.e(TAG, format(fmt, args));
        return true;
    }

    /** A throwable, as a warning. */
    public static boolean a(Throwable t) {
        if (t == null) {
            return false;
        }
        Log.w(TAG, t.toString(), t);
        return true;
    }

    /** A throwable, as an error. */
    public static boolean b(Throwable t) {
        if (t == null) {
            return false;
        }
        Log.e(TAG, t.toString(), t);
        return true;
    }
}
