package com.taobao.windmill.bridge;

import java.util.Map;

/**
 * A mini app's script engine as the runtime drives it: it loads the app framework and each app's
 * context, runs a function of an app's worker, and takes the calls the worker makes to native code
 * (dispatchMessage, dispatchMessageSync, postMessage). Each asynchronous task returns a status at once
 * and tells its outcome through the ExecuteCallback.
 */
public interface IWMLBridge {
    int injectAppFramework(long apiContext, String appType, String bundleUrl, String weexJSONUrl, ExecuteCallback executeCallback);

    int initAppFramework(String appId, String appType, String bundleUrl, Map<String, Object> framworkJS, ExecuteCallback executeCallback);

    boolean isBridgeInit();

    int createAppContext(String appId, String appType, Map<String, Object> extraData, ExecuteCallback executeCallback);

    int destroyAppContext(String appId, ExecuteCallback executeCallback);

    int execJsOnApp(String appId, String type, String function, String data, ExecuteCallback executeCallback);

    boolean canRunCurrentApp(String appType);

    void dispatchMessage(String target, String resourceId, byte[] data, String callback);

    byte[] dispatchMessageSync(String target, String resourceId, byte[] data);

    void postMessage(String target, byte[] msg);

    byte[] execJsOnAppWithResult(String appType, String method, Map<String, Object> args, ExecuteCallback execCallback);
}
