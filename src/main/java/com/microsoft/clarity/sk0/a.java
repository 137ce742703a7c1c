package com.microsoft.clarity.sk0;

import android.content.Context;
import android.util.Log;

import com.microsoft.clarity.fj0.WMLPerfLog;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.common.WXException;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.weex.app.DummySDKInstance;
import com.taobao.windmill.rt.weex.app.WXWindmillModule;
import com.taobao.windmill.rt.weex.render.WXAppRenderer;
import com.taobao.windmill.rt.worker.AppWorker;

import java.lang.ref.WeakReference;

/**
 * A running Weex mini app: its pages render in Weex (WXAppRenderer), whose "windmill" module carries the
 * messages between a page and the app's worker; the worker's own bridge calls run in the app's Weex
 * instance with no view (DummySDKInstance, under the app's instance id) through the invoke manager of
 * the scope "AppWorker".
 */
public class a extends com.microsoft.clarity.wj0.a {
    public DummySDKInstance dummySDKInstance;
    public AppBridgeInvokerManager invokeManager;

    public a(Context context, WeakReference<WMLPerfLog> tracer) {
        super(context, tracer);
        c_3.put(a_13, 1);
    }

    @Override
    public void onAppInstanceCreate(Context context) {
        try {
            WXSDKEngine.registerModule("windmill", WXWindmillModule.class);
        } catch (WXException e) {
            Log.e("WXAppInstance", "windmill module not registered", e);
        }
        dummySDKInstance = new DummySDKInstance(context);
        dummySDKInstance.setAppAndClientId(a_13, "AppWorker");
        invokeManager = new com.microsoft.clarity.uk0.c(this, "AppWorker");
    }

    @Override
    public AppBridgeInvokerManager getInvokeManager() {
        return invokeManager;
    }

    @Override
    public DummySDKInstance getDummySDKInstance() {
        return dummySDKInstance;
    }

    @Override
    public AppRenderer createRenderer(Context context, WMLPageObject pageObject) {
        WXAppRenderer renderer = new WXAppRenderer(context, pageObject);
        renderer.registerPagePerformance(a_9);
        renderer.setActive(true);
        return renderer;
    }

    @Override
    public void setWorkerStateListener(AppWorker.WorkerStateListener listener) {
        super.setWorkerStateListener(listener);
        dummySDKInstance.setWorkerStateListener(listener);
    }

    @Override
    public void terminate() {
        super.terminate();
        dummySDKInstance.destroy();
    }
}
