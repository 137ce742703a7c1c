/*
 * Adapts a Windmill module to the WindVane plugin interface. initialize looks up the JS bridge
 * factory registered under the plugin's module name and creates one bridge instance from it.
 * execute resolves the action to that factory's method invoker and calls it on the instance,
 * passing the parsed JSON params and a context built from the callback. Events the module fires
 * are serialized to JSON and sent back through the callback, and onDestroy passes destruction on
 * to the bridge before dropping it.
 */
package com.taobao.windmill.rt.web.module.compat;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.webview.IWVWebView;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.fk0.b;
import com.microsoft.clarity.mk0.a;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSInvokeContext;
import com.taobao.windmill.rt.module.WMLModuleManager;
import com.taobao.windmill.rt.module.base.JSBridgeFactory;

import java.util.Map;

public class WVPluginWrapper extends  WVApiPlugin {
    private JSBridgeFactory factory;
    private JSBridge bridgeInstance;

    @Override
    public void initialize(Context context, IWVWebView webView, Object obj, String moduleName) {
        super.initialize(context, webView, obj, moduleName);
        // A failed lookup or creation is printed and swallowed, leaving factory or bridge null, so
        // execute then returns false for every action.
        try{
            factory = WMLModuleManager.getFactory(moduleName);
            if (factory != null) {
                bridgeInstance = factory.createInstance();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean execute(String action, final String params, final WVCallBackContext callback) {
        if (factory != null && bridgeInstance != null) {
            // An action with no registered invoker yields null here and falls through to return
            // false.
            b invoker = factory.getMethodInvoker(action);
            if (invoker != null) {
                JSInvokeContext<IWVWebView> context = new a(mWebView, callback);
                Context ctx = callback.getWebview().getContext();
                // A MutableContextWrapper is unwrapped, so the module receives the underlying base
                // context rather than the wrapper.
                context.setContext(ctx instanceof MutableContextWrapper ? ((MutableContextWrapper) ctx).getBaseContext():ctx );
                context.setPageName(callback.getWebview().getUrl());
                context.setEventProxy(new JSInvokeContext.EventProxy() {
                    @Override
                    public void fireEvent(String s, Map<String, Object> map) {
                        callback.fireEvent(s,JSON.toJSONString(map));
                    }

                    @Override
                    public void fireGlobalEvent(String s, Map<String, Object> map) {
                        // Global events take the same path as page events, through the callback's
                        // fireEvent.
                        callback.fireEvent(s,JSON.toJSONString(map));
                    }
                });
                try {
                    // Returns true once the invoker returns normally, while any exception is
                    // printed and reported as false.
                    invoker.b(bridgeInstance, JSON.parseObject(params), context,null);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bridgeInstance != null) {
            bridgeInstance.onDestroy();
        }
        // The field is cleared even when it was already null, so a second onDestroy does not
        // destroy the bridge again, and execute returns false from then on.
        bridgeInstance = null;
    }
}
