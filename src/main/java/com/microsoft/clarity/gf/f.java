package com.microsoft.clarity.gf;

import android.content.Context;
import android.widget.Toast;

/** Toasts: m an error, j a success, g a plain message, l and i a string resource. */
public class f {

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void m(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void j(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void g(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void l(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void i(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }
}
