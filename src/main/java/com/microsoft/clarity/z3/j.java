package com.microsoft.clarity.z3;

import android.util.Log;

/** The monkey tester's log: f a step, b and d an error. */
public class j {

    public static void f(String message) {
        LogUtils.log(message);
    }

    public static void b(String message) {
        Log.e(LogUtils.TAG, message);
    }

    public static void d(String message, Throwable e) {
        Log.e(LogUtils.TAG, message, e);
    }
}
