package com.microsoft.clarity.dc;

import android.content.Context;

import com.taobao.android.dinamicx.DXContextHolder;

/**
 * Makes DinamicX ready before the first DX view is built: it keeps the application context.
 */
public class c {

    public static void a(Context context) {
        if (DXContextHolder.getContext() == null && context != null) {
            DXContextHolder.setContext(context.getApplicationContext());
        }
    }
}
