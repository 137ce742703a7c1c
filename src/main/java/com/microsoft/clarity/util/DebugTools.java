package com.microsoft.clarity.util;

import android.view.View;

import com.taobao.weex.WXSDKInstance;

/** The Weex debug tools a debuggable build puts on a page; the Weex engine here has none. */
public class DebugTools {

    public static void attach(WXSDKInstance instance, View rootView, String token) {
    }
}
