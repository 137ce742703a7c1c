package com.microsoft.clarity.aj;

/**
 * The scheme and host of the app's own route URLs (scheme://host/path): getScheme() gives the scheme,
 * getHost() the host, getUrlPrefix() the URL prefix.
 */
public class AppUriConfig {

    public static final String SCHEME = "lazadaseller";
    public static final String HOST = "com.sc.lazada";

    public static String getScheme() {
        return SCHEME;
    }

    public static String getHost() {
        return HOST;
    }

    /** scheme://host */
    public static String getUrlPrefix() {
        return SCHEME + "://" + HOST;
    }
}
