package com.microsoft.clarity.vd0;

import android.util.Log;

/** QAP logger: debug, info, warn, and error with its exception. */
public class QAPLogger {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d("QAP", msg);
    }

    public static void debug(String tag, String msg, String detail) {
        Log.d(tag, msg + detail);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void warn(String msg) {
        Log.w("QAP", msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }

    public static void error(String msg, Throwable error) {
        Log.e("QAP", msg, error);
    }
}
