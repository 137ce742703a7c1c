package com.microsoft.clarity.uk0;

import com.taobao.windmill.rt.mixed.module.WVBridgeInvoker;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.module.WMLModuleManager;
import com.taobao.windmill.rt.module.invoke.IWeexBridgeInvoke;

/**
 * The bridge calls of one scope of a Weex mini app: a runtime JS API module is called directly (a), any
 * other name goes to the WindVane plugin of that name (WVBridgeInvoker), which answers a name no plugin
 * has as failed.
 */
public class c extends AppBridgeInvokerManager {

    public c(com.microsoft.clarity.sk0.a appInstance, String scopeName) {
        super(appInstance, scopeName);
    }

    @Override
    protected IWeexBridgeInvoke createInvoker(String moduleName) {
        if (WMLModuleManager.hasModule(moduleName)) {
            return new a(appInstance, scopeName);
        }
        return new WVBridgeInvoker(appInstance, scopeName);
    }
}
