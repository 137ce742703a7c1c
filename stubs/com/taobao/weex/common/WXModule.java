package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

/** Stand-in for the Weex SDK's module base: a module answers its page's JS calls for the page's instance. */
public class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
