package com.microsoft.clarity.lg0;

import android.util.Log;

/** The media engine's log. */
public class MediaLog {
    /** information */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** a warning */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** an error with its cause */
    public static void error(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }

    /** a formatted message of detail */
    public static void verbose(String tag, String format, Object... args) {
        Log.v(tag, String.format(format, args));
    }

    /** detail */
    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }

    /** an error */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** a formatted message */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    /** a formatted warning */
    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, String.format(format, args));
    }

    /** a formatted error with its cause */
    public static void error(String tag, Throwable t, String format, Object... args) {
        Log.e(tag, String.format(format, args), t);
    }
}
