package com.taobao.windmill.rt.module;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ek0.a;
import com.microsoft.clarity.ek0.c;
import com.taobao.windmill.rt.module.invoke.IWeexBridgeInvoke;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bridge calls of one scope of a running app (a page, or the app's worker "AppWorker"): each
 * call "module.method" goes to the invoker of its module, made once a scope by createInvoker. A call
 * to a module no invoker serves is answered as failed. Activity callbacks reach every invoker.
 */
public abstract class AppBridgeInvokerManager implements AppInstance.ActivityLifecycleProxy {

    public final AppInstance appInstance;
    public final String scopeName;
    public final Map<String, IWeexBridgeInvoke> invokers = new LinkedHashMap<>();

    public AppBridgeInvokerManager(AppInstance appInstance, String scopeName) {
        this.appInstance = appInstance;
        this.scopeName = scopeName;
    }

    /** The invoker of the module for this scope, or null when none serves it. */
    protected abstract IWeexBridgeInvoke createInvoker(String moduleName);

    public synchronized IWeexBridgeInvoke getInvoker(String moduleName) {
        IWeexBridgeInvoke invoker = invokers.get(moduleName);
        if (invoker == null) {
            invoker = createInvoker(moduleName);
            if (invoker != null) {
                invokers.put(moduleName, invoker);
            }
        }
        return invoker;
    }

    /** A call without a callback: "module.method" with its parameters as JSON; the answer, when given at once, is returned. */
    public Object invokeBridge(String method, String params) {
        a call = new a();
        call.a = scopeName;
        int dot = method == null ? -1 : method.lastIndexOf('.');
        call.b = dot < 0 ? method : method.substring(0, dot);
        call.c = dot < 0 ? "" : method.substring(dot + 1);
        call.d = params;
        return invokeBridge(call);
    }

    public Object invokeBridge(a call) {
        IWeexBridgeInvoke invoker = call.b == null ? null : getInvoker(call.b);
        if (invoker == null) {
            c promise = new c(appInstance == null ? null : appInstance.getInstanceId(), scopeName, call.b, call.c, call.e);
            Map<String, Object> result = new HashMap<>();
            result.put("status", "FAILED");
            result.put("errorMessage", "no module " + call.b);
            promise.c(result);
            return promise.result;
        }
        return invoker.invokeBridge(call);
    }

    /** The call's parameters as a JSON object (empty when it has none). */
    public static JSONObject params(a call) {
        JSONObject params = call.d == null || call.d.isEmpty() ? null : JSON.parseObject(call.d);
        return params == null ? new JSONObject() : params;
    }

    public void onPageHide() {
    }

    public synchronized void onDestroy() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onDestroy();
        }
        invokers.clear();
    }

    @Override
    public synchronized void onActivityCreate() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityCreate();
        }
    }

    @Override
    public synchronized void onActivityResume() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityResume();
        }
    }

    @Override
    public synchronized void onActivityPause() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityPause();
        }
    }

    @Override
    public synchronized void onActivityStart() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityStart();
        }
    }

    @Override
    public synchronized void onActivityStop() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityStop();
        }
    }

    @Override
    public synchronized void onActivityDestroy() {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityDestroy();
        }
    }

    @Override
    public synchronized void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public synchronized void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (IWeexBridgeInvoke invoker : invokers.values()) {
            invoker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
