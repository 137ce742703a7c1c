package com.tmall.wireless.netbus;

import android.content.Context;

/** Net-bus settings: the application context and the plain-text transport switch. */
public final class NetbusConfig {

    private static Context context;
    public static boolean plainText;

    public static void init(Context context) {
        NetbusConfig.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setPlainTextMode(boolean plainText, boolean unused, boolean notify) {
        NetbusConfig.plainText = plainText;
    }
}
