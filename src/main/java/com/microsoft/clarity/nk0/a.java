package com.microsoft.clarity.nk0;

import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.module.invoke.IWeexBridgeInvoke;
import com.taobao.windmill.rt.runtime.AppInstance;

/**
 * The bridge calls of a web app's scope. A web app's pages call the JS API through their own web
 * views (WindVane plugins), so this scope serves no module itself: a call here is answered as failed.
 */
public class a extends AppBridgeInvokerManager {
    public a(AppInstance appInstance, String scopeName) {
        super(appInstance, scopeName);
    }

    @Override
    protected IWeexBridgeInvoke createInvoker(String moduleName) {
        return null;
    }
}
