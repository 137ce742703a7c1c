package com.taobao.accs;

import android.content.Context;

/**
 * Stand-in for the ACCS push channel's manager: the app key and environment it connects with.
 */
public class ACCSManager {
    public static String appKey;
    public static int env;

    public static void setAppkey(Context context, String key, int envCode) {
        appKey = key;
        env = envCode;
    }
}
