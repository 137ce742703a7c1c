package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex SDK: a native module, with the page instance that calls it.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    /** The page is going away. */
    public void onActivityDestroy() {
    }
}
