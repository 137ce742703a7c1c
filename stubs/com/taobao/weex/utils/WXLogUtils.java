package com.taobao.weex.utils;

import android.util.Log;

/** Stand-in for the Weex SDK's logger: errors go to the platform log. */
public class WXLogUtils {
    public static void e(String msg) {
        Log.e("weex", msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
