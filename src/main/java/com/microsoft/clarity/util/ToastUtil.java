package com.microsoft.clarity.util;

import android.content.Context;

/**
 * Toasts of the campaign screens.
 */
public class ToastUtil {
    public static void showToast(Context context, String message) {
        com.microsoft.clarity.gf.ToastHelper.showToast(context, message);
    }
}
