package com.taobao.weex.utils;

import android.content.Context;

/** Stand-in for the Weex SDK's view helpers: the screen's width in pixels. */
public class WXViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
