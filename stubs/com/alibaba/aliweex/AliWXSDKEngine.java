package com.alibaba.aliweex;

/**
 * Stand-in for the Weex container's engine: the URL of the page on screen, which a crash report
 * would name.
 */
public class AliWXSDKEngine {
    public static String curCrashUrl;

    public static void setCurCrashUrl(String url) {
        curCrashUrl = url;
    }
}
