package com.zalnotra.core;

/**
 * The app's build settings that its channel id is made from.
 */
public class Config {
    public static final String CHANNEL_MIDDLE_NAME = "@seller_android_";
    public static final String VERSION_NAME = "1.0.0";
}
