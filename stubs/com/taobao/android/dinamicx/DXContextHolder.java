package com.taobao.android.dinamicx;

import android.content.Context;

/**
 * Stand-in for DinamicX's holder of the application context.
 */
public class DXContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context c) {
        context = c;
    }
}
