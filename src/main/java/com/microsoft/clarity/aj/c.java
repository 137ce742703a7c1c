package com.microsoft.clarity.aj;

/**
 * The scheme and host of the app's own route URLs (scheme://host/path): f()/g()/c()/m-style
 * accessors give the scheme, a()/b()/d() the host, e() the URL prefix.
 */
public class c {

    public static final String SCHEME = "lazadaseller";
    public static final String HOST = "com.sc.lazada";

    public static String f() {
        return SCHEME;
    }

    public static String g() {
        return SCHEME;
    }

    public static String c() {
        return SCHEME;
    }

    public static String a() {
        return HOST;
    }

    public static String b() {
        return HOST;
    }

    public static String d() {
        return HOST;
    }

    /** scheme://host */
    public static String e() {
        return SCHEME + "://" + HOST;
    }
}
