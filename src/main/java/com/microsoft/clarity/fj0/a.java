package com.microsoft.clarity.fj0;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ek0.c;
import com.taobao.windmill.bridge.IWMLBridge;
import com.taobao.windmill.bundle.bridge.WeexBridge;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.nio.charset.Charset;
import java.util.Map;

/**
 * The runtime's bridge manager: it joins the running apps (found by instance id through the runtime,
 * com.microsoft.clarity.hk0.a) with the script engine that runs their workers (the IWMLBridge in
 * bridge). A page's message goes to its app's worker (o); the worker's calls come back here: a bridge
 * call (g, or h answered at once), a message to a page (p). The answer of each bridge call is handed to
 * the worker's callback (a). Without an engine whose framework is loaded (n), nothing is sent to a
 * worker.
 */
public class a implements c.a {
    private static final String TAG = "WMLBridgeManager";
    private static final a INSTANCE = new a();

    /** The script engine running the apps' workers: Weex's (its framework is loaded when the engine has one). */
    public IWMLBridge bridge = new WeexBridge();

    public static a j() {
        return INSTANCE;
    }

    /** True when the engine can run an app of this type. */
    public boolean c(String appType) {
        return bridge != null && bridge.canRunCurrentApp(appType);
    }

    /** True when the engine's framework is loaded, so workers can run. */
    public boolean n() {
        return bridge != null && bridge.isBridgeInit();
    }

    /** The app of this instance id has ended: its context in the engine goes. */
    public void f(String instanceId) {
        if (n()) {
            bridge.destroyAppContext(instanceId, null);
        }
    }

    /** A page (clientId) of the app posts a message to the app's worker. */
    public void o(String appId, String clientId, Map<String, Object> data) {
        if (!n()) {
            Log.e(TAG, "no script engine, message of " + clientId + " dropped");
            return;
        }
        bridge.execJsOnApp(appId, clientId, "onmessage", JSON.toJSONString(data), null);
    }

    /** The container posts a page's event (pull-down refresh, pull intercept) to the app's worker. */
    public void q(String instanceId, String clientId, Map<String, Object> message) {
        o(instanceId, clientId, message);
    }

    /** The worker of the app calls the bridge "module.method"; the answer goes to its callback. */
    public void g(String instanceId, String target, String params, String callbackId) {
        AppInstance instance = com.microsoft.clarity.hk0.a.f().d(instanceId);
        com.microsoft.clarity.ek0.a call = new com.microsoft.clarity.ek0.a();
        call.a = "AppWorker";
        int dot = target == null ? -1 : target.lastIndexOf('.');
        call.b = dot < 0 ? target : target.substring(0, dot);
        call.c = dot < 0 ? "" : target.substring(dot + 1);
        call.d = params;
        call.e = callbackId;
        if (instance == null) {
            c promise = new c(instanceId, call.a, call.b, call.c, callbackId);
            Map<String, Object> result = new java.util.HashMap<>();
            result.put("status", "FAILED");
            result.put("errorMessage", "no app " + instanceId);
            promise.c(result);
            return;
        }
        instance.handleWorkerNotification(call);
    }

    /** As g, for a call the worker waits on: the answer, as JSON, or null when none came at once. */
    public byte[] h(String instanceId, String target, String params) {
        AppInstance instance = com.microsoft.clarity.hk0.a.f().d(instanceId);
        if (instance == null) {
            return null;
        }
        Object result = instance.dispatchInvokeBridge(params, "AppWorker", target);
        return result == null ? null : JSON.toJSONString(result).getBytes(Charset.forName("UTF-8"));
    }

    /** The worker of the app (instance id) posts a message to a page: the app routes it by its "target". */
    public void p(String instanceId, String message) {
        AppInstance instance = com.microsoft.clarity.hk0.a.f().d(instanceId);
        if (instance == null) {
            Log.e(TAG, "no app " + instanceId + ", message dropped");
            return;
        }
        instance.handlePostMessage(message);
    }

    /** A bridge call is answered: the worker's callback (its id is the call's) gets the result. */
    @Override
    public void a(c promise, boolean resolved, Map<String, Object> result) {
        if (promise.callbackId == null || !n()) {
            return;
        }
        bridge.execJsOnApp(promise.instanceId, promise.callbackId, "callback", JSON.toJSONString(result), null);
    }
}
