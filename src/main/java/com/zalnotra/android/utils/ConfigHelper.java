package com.zalnotra.android.utils;

/**
 * Switches of the app's config checks.
 */
public class ConfigHelper {
    /** Whether shop requests are checked against the shop config before they are sent. */
    public static boolean isEnableShopConfigCheck = true;
}
