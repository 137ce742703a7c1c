package com.microsoft.clarity.nav;

/**
 * The scheme and host of the app's route URLs.
 */
public class NavConfig {
    public static String getScheme() {
        return com.microsoft.clarity.aj.AppUriConfig.getScheme();
    }

    public static String getHost() {
        return com.microsoft.clarity.aj.AppUriConfig.getHost();
    }
}
