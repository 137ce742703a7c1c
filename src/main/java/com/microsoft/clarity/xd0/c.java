package com.microsoft.clarity.xd0;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public class c {
    public static void o(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void n(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /** A toast of the string; long when asked. */
    public static void c(Context context, int resId, boolean longToast) {
        Toast.makeText(context, resId, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
