/*
 * Runs Windmill bridge invocations through WindVane's JS bridge, using a DummyWebView and a
 * WVPluginEntryManager built around the Weex instance for the scope. The constructor also
 * registers a listener with the global WVEventService that turns WindVane events of type 3013 into
 * global event callbacks on that instance. Activity results are forwarded to the plugin manager.
 * Teardown unregisters the listener and destroys the web view and plugin manager.
 */
package com.taobao.windmill.rt.mixed.module;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallMethodContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.jsbridge.WVPluginEntryManager;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.taobao.windvane.service.WVEventService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ek0.c;
import com.microsoft.clarity.uk0.a;
import com.taobao.weex.WXSDKInstance;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.web.module.compat.DummyWebView;
import com.taobao.windmill.rt.web.module.invoke.WVFailCallback;
import com.taobao.windmill.rt.web.module.invoke.WVSuccessCallback;
import com.taobao.windmill.rt.weex.app.WMLSDKInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WVBridgeInvoker extends a {

    public DummyWebView webView;
    public WVPluginEntryManager pluginManager = null;
    public WXWVEventListener eventListener;

    /**
     * The listener is given its instance before it is registered, so it never runs without one.
     * The plugin manager is built from the web view's context, so the web view must be created
     * first.
     */
    public WVBridgeInvoker(AppInstance parent, String scopeName) {
        super(parent, scopeName);
        // 全局事件监听回调
        this.eventListener = new WXWVEventListener();
        WMLSDKInstance instance = a(scopeName);
        this.eventListener.setWXSDKInstance(instance);
        WVEventService.getInstance().addEventListener(this.eventListener);

        this.webView = new DummyWebView(instance);
        pluginManager = new WVPluginEntryManager(this.webView._getContext(), this.webView);
    }

    @Override
    public Object invokeBridge(com.microsoft.clarity.ek0.a invocation) {
        c result = new c(this.a.getInstanceId(),
                a_5,
                invocation.b,
                invocation.c,
                invocation.e);

        WVCallMethodContext context = new WVCallMethodContext();
        context.webview = webView;
        context.objectName = invocation.b;
        context.methodName = invocation.c;
        context.params = invocation.d;
        WVJsBridge.getInstance().exCallMethod(pluginManager, context, new WVFailCallback(result), new WVSuccessCallback(result));
        return null;
    }


    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        if (this.eventListener != null) {
            this.eventListener.destroy();
            WVEventService.getInstance().removeEventListener(this.eventListener);
        }
        if (this.webView != null)  {
            this.webView.destroy();
        }
        if (this.pluginManager != null) {
            this.pluginManager.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.pluginManager != null) {
            this.pluginManager.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onActivityDestroy();
    }

    /**
     * The private constructor means only WVBridgeInvoker can create it.
     */
    public static class WXWVEventListener implements WVEventListener {

        private WXSDKInstance mWXSDKInstance;

        private WXWVEventListener() {}

        @Override
        public WVEventResult onEvent(int type,
                                     WVEventContext wvEventContext, Object... objects) {
            try {
                if (3013 == type && objects != null) {
                    Map<String, Object> resultMap = new HashMap<>();
                    if (mWXSDKInstance != null) {
                        if (objects.length >= 3) {
                            JSONObject param = JSON.parseObject(objects[2].toString());
                            Set<String> keys = param.keySet();
                            for (String key : keys) {
                                resultMap.put(key, param.get(key));
                            }
                        }
                        mWXSDKInstance.fireGlobalEventCallback(objects[1] == null ? "" : objects[1].toString(), resultMap);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * After this, events are ignored until a new instance is set.
         */
        public void destroy() {
            this.mWXSDKInstance = null;
        }

        public void setWXSDKInstance(WXSDKInstance instance) {
            this.mWXSDKInstance = instance;
        }
    }

}
