package com.taobao.weex.bridge;

import com.taobao.weex.WXSDKInstance;

/**
 * Stand-in for the Weex SDK's bridge to the page's script. No script runs here: the answer native
 * code gives a page's callback is kept on the page's instance (WXSDKInstance.answeredCallbacks).
 */
public class WXBridgeManager {
    private static final WXBridgeManager INSTANCE = new WXBridgeManager();

    /** The script framework a page bundle is written for. */
    public enum BundType {
        Vue, Rax, Others
    }

    private final android.os.Handler jsThread = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Runs a task on the engine's script thread (here the main thread, as no script runs). */
    public void post(Runnable task) {
        jsThread.post(task);
    }

    public void postDelay(Runnable task, long delayMillis) {
        jsThread.postDelayed(task, delayMillis);
    }

    public static WXBridgeManager getInstance() {
        return INSTANCE;
    }

    /** A module call made for the page of the given instance, its arguments in order. */
    public void callModuleMethod(String instanceId, String moduleName, String methodName, com.alibaba.fastjson.JSONArray args) {
        WXSDKInstance instance = WXSDKInstance.of(instanceId);
        if (instance == null) {
            return;
        }
        try {
            WXModuleManager.callModuleMethod(instance, moduleName, methodName, args == null ? new Object[0] : args.toArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public void callback(String instanceId, String callbackId, Object data, boolean keepAlive) {
        WXSDKInstance instance = WXSDKInstance.of(instanceId);
        if (instance != null && callbackId != null && !callbackId.isEmpty()) {
            instance.answeredCallbacks.add(new Object[]{callbackId, data});
        }
    }
}
