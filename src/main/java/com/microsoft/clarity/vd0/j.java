package com.microsoft.clarity.vd0;

import android.util.Log;

/** QAP logger: d/k/F debug, e info, j warning, l/m/H an error with its exception. */
public class j {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void d(String msg) {
        Log.d("QAP", msg);
    }

    public static void f(String tag, String msg, String detail) {
        Log.d(tag, msg + detail);
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void j(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void j(String msg) {
        Log.w("QAP", msg);
    }

    public static void k(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void l(String tag, String msg, Throwable error) {
        Log.e(tag, msg, error);
    }

    public static void F(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void m(String msg, Throwable error) {
        Log.e("QAP", msg, error);
    }

    public static void H(String msg, Throwable error) {
        Log.e("QAP", msg, error);
    }
}
