package com.microsoft.clarity.rl;

import android.content.Context;
import android.widget.Toast;

/** Tips shown as toasts, by text or by string resource. */
public class c {

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void g(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void d(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void a(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void c(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void f(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }
}
