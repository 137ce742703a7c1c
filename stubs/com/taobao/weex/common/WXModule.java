package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex SDK: a native module, with the page instance that calls it.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    /** Told when the page's activity stops. */
    public void onActivityStop() {
    }

    /** Told when the page's activity is destroyed. */
    public void onActivityDestroy() {
    }
}
