package com.microsoft.clarity.rl;

import android.content.Context;
import android.widget.Toast;

/** Tips shown as toasts, by text or by string resource. */
public class TipHelper {

    private static void show(Context context, CharSequence msg, int duration) {
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }
}
