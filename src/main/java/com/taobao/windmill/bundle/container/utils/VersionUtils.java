package com.taobao.windmill.bundle.container.utils;

import android.app.Activity;

import com.taobao.weex.WXSDKEngine;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;

/** Which pages the device can run as they are. */
public class VersionUtils {

    /** A Weex page runs as its web copy while the Weex engine isn't started. */
    public static boolean needDowngrade(Activity activity, WMLAppManifest.PageModel page) {
        return page.type == WMLAppManifest.PageType.WEEX && !WXSDKEngine.isInitialized();
    }

    /** True when the version lies between the lowest and highest version given (an empty bound is open). */
    public static boolean compareVersion(String lowest, String version, String highest) {
        return (lowest == null || lowest.isEmpty() || compare(version, lowest) >= 0)
                && (highest == null || highest.isEmpty() || compare(version, highest) <= 0);
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }
}
