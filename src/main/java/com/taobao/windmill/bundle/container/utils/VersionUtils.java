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
}
