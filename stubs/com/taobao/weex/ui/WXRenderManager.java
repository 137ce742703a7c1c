package com.taobao.weex.ui;

import com.taobao.weex.WXSDKInstance;

/** Stand-in for the Weex SDK: the page instances the engine renders for, found by their ids. */
public class WXRenderManager {
    public static final WXRenderManager INSTANCE = new WXRenderManager();

    /** Keeps the instance under its (possibly own) id, so the engine's calls for that id reach it. */
    public void registerInstance(WXSDKInstance instance) {
        WXSDKInstance.register(instance);
    }
}
