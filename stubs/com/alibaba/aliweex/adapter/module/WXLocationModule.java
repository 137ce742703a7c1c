package com.alibaba.aliweex.adapter.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * Stand-in for AliWeex's location module: a page's reload or replace goes to its host when the
 * host can do it (ILocationModule).
 */
public class WXLocationModule extends WXModule {

    @JSMethod
    public void reload(Boolean forceReload) {
        if (mWXSDKInstance.getContext() instanceof ILocationModule) {
            ((ILocationModule) mWXSDKInstance.getContext()).reload(Boolean.TRUE.equals(forceReload));
        }
    }

    @JSMethod
    public void replace(String url) {
        if (mWXSDKInstance.getContext() instanceof ILocationModule) {
            ((ILocationModule) mWXSDKInstance.getContext()).replace(url);
        }
    }
}
