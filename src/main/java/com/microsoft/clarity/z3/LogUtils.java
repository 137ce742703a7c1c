package com.microsoft.clarity.z3;

import android.util.Log;

/** The monkey tester's log. */
public class LogUtils {

    public static final String TAG = "AndroidiMonkey";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
