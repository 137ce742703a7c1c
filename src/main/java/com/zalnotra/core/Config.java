package com.zalnotra.core;

/**
 * The app's build settings: its channel id is made from them, and DEBUG turns debug modes on.
 */
public class Config {
    public static final String CHANNEL_MIDDLE_NAME = "@seller_android_";
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean DEBUG = false;
    /** The user agent the Weex pages are given. */
    public static String WEEX_UA;
}
