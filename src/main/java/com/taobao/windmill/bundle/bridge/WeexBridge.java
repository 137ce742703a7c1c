/*
 * Implements IWMLBridge by running native app-lifecycle and JS calls on Weex's JS thread. Each
 * asynchronous method wraps its work in a Runnable for postToJsThread, returns 0 at once, and
 * later reports the native status, where 1 means success, to the optional ExecuteCallback.
 * postToJsThread holds tasks back in one-second steps while the Weex SDK is not yet initialized.
 * execJsOnAppWithResult is the blocking case and waits up to 100 ms for its result. Messages
 * arriving from native code are decoded as UTF-8 and forwarded to fj0.a.j().
 */
package com.taobao.windmill.bundle.bridge;

import android.text.TextUtils;
import android.util.Log;

import com.microsoft.clarity.fj0.a;
import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.weex.bridge.WXJSObject;
import com.taobao.windmill.bridge.ExecuteCallback;
import com.taobao.windmill.bridge.IWMLBridge;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class WeexBridge implements IWMLBridge, Serializable {
    private static final String TAG = "WeexBridge";

    /**
     * Empty; calling it only loads the class.
     */
    public static void init() {
    }

    /**
     * Run on the jsThread
     *
     * @return Status, 1 on success
     */
    private native int nativeInitAppFramework(String appId, String appType, WXJSObject[] functions);

    /**
     * Run on the jsThread
     *
     * @return Status, 1 on success
     */
    private native int nativeCreateAppContext(String appId, String appType, Map<String, Object> extraData);

    /**
     * Run on the jsThread
     *
     * @param appId App id
     * @return Status, 1 on success
     */
    private native int nativeDestoryAppContext(String appId);

    /**
     * Run on the jsThread
     *
     * @return Status, 1 on success
     */
    private native int nativeExecJsOnApp(String appType, String method, WXJSObject[] args);

    /**
     * A null return is treated as failure by execJsOnAppWithResult.
     */
    private native byte[] nativeExecJsOnAppWithResult(String appType, String method, Map<String, Object> args);


    /**
     * Not supported by this bridge.
     *
     * @return Always 0
     */
    @Override
    public int injectAppFramework(final long apiContext, String appType, String bundleUrl, String weexJSONUrl, final ExecuteCallback executeCallback) {
        return 0;
    }


    /**
     * Calls by way
     *
     * @param appId      App id
     * @param framworkJS Converted to the js objects passed to the framework
     * @return Async status
     */
    @Override
    public int initAppFramework(final String appId, final String appType, final String bundleUrl, final Map<String, Object> framworkJS, final ExecuteCallback executeCallback) {
        postToJsThread(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                // A null map gives a null array to the native call.
                WXJSObject[] wxjsObjects = fromMapToWXJSObjects(framworkJS);
                int status = nativeInitAppFramework(appId, appType, wxjsObjects);
                Log.e(TAG, "WeexBridge:" + "initAppFramework time:" + (System.currentTimeMillis() - ts) + " " + status);
                if (executeCallback != null) {
                    executeCallback.afterExecute(status == 1);
                }
            }
        });
        // The 0 does not signal success; the outcome reaches the caller only through
        // executeCallback.
        return 0;
    }

    @Override
    public boolean isBridgeInit() {
        return WXEnvironment.JsFrameworkInit;
    }

    /**
     * Calls by way
     *
     * @param appId           App id
     * @param appType         App type
     * @param executeCallback 开始执行 & 执行成功
     */
    @Override
    public int createAppContext(final String appId, final String appType, final Map<String, Object> extraData, final ExecuteCallback executeCallback) {
        postToJsThread(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();

                if (executeCallback != null) {
                    // beforeExecute fires on the JS thread just before the native call;
                    // afterExecute then carries the "appActivated" tag.
                    executeCallback.beforeExecute();
                }
                int status = nativeCreateAppContext(appId, appType, extraData);
                Log.e(TAG, "WeexBridge:createContext time:" + (System.currentTimeMillis() - ts));
                if (executeCallback != null) {
                    executeCallback.afterExecute(status == 1, "appActivated");
                }
            }
        });
        return 0;
    }

    /**
     * Calls by way
     *
     * @param appId           App id
     * @param executeCallback 执行成功
     */
    @Override
    public int destroyAppContext(final String appId, final ExecuteCallback executeCallback) {
        postToJsThread(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                int status = nativeDestoryAppContext(appId);
                Log.e(TAG, "WeexBridge:destroyAppContext time:" + (System.currentTimeMillis() - ts));
                if (executeCallback != null) {
                    executeCallback.afterExecute(status == 1);
                }
            }
        });
        return 0;
    }

    /**
     * Calls by way
     *
     * @param appId           App id
     * @param data            Extra data
     * @param executeCallback 执行成功
     */
    @Override
    public int execJsOnApp(final String appId, final String type, final String function, final String data, final ExecuteCallback executeCallback) {
        postToJsThread(new Runnable() {
            @Override
            public void run() {
                long ts = System.currentTimeMillis();
                WXJSObject[] args;
                // "onmessage" sends only the data; every other function receives two arguments,
                // type first, then data.
                if ("onmessage".equals(function)) {
                    args = new WXJSObject[]{
                            new WXJSObject(3, data)
                    };
                } else {
                    args = new WXJSObject[]{
                            new WXJSObject(2, type),
                            new WXJSObject(3, data)
                    };
                }
                int status = nativeExecJsOnApp(appId, function, args);
                long cost = System.currentTimeMillis() - ts;
                Log.e(TAG, "WeexBridge:execJsOnApp function:" + function + " time:" + cost);
                if (executeCallback != null) {
                    executeCallback.afterExecute(status == 1);
                }
            }
        });
        return 0;
    }
    private WXJSObject[] fromMapToWXJSObjects(Map<String, Object> framworkJS) {
        if (framworkJS != null) {
            List<WXJSObject> entries = new ArrayList<>();
            for (Map.Entry<String, Object> entry : framworkJS.entrySet()) {
                // Each map entry becomes one JS object keyed by its map key, in the map's
                // iteration order.
                WXJSObject jsObject = new WXJSObject(entry.getValue());
                jsObject.key = entry.getKey();
                entries.add(jsObject);
            }
            return entries.toArray(new WXJSObject[entries.size()]);
        }
        return null;
    }

    @Override
    public boolean canRunCurrentApp(String appType) {
        // An empty type is only logged; the method returns true for any input.
        if (TextUtils.isEmpty(appType)) {
            Log.e(TAG, "Can't run the app when the type is null");
        }
        return true;
    }

    @Override
    public void dispatchMessage(String target, String resourceId, byte[] data, String callback) {
        // Payload bytes are decoded as UTF-8 before forwarding with the callback name.
        String msg = new String(data, Charset.forName("UTF-8"));
        a.j().g(resourceId, target, msg, callback);
    }

    @Override
    public byte[] dispatchMessageSync(String target, String resourceId, byte[] data) {
        String msg = new String(data, Charset.forName("UTF-8"));
        return a.j().h(resourceId, target, msg);
    }

    @Override
    public void postMessage(String target, byte[] msg) {
        // The whole message is decoded and passed on as a resource id together with the target.
        String resourceId = new String(msg, Charset.forName("UTF-8"));
        a.j().p(target, resourceId);
    }

    @Override
    public byte[] execJsOnAppWithResult(String appType, final String method, final Map<String, Object> args, final ExecuteCallback execCallback) {
        // One-element array lets the Runnable hand its result back, since captured locals must be
        // final.
        final byte[][] ret = {null};
        final CountDownLatch cl = new CountDownLatch(1);
        try {
            postToJsThread(new Runnable() {
                @Override
                public void run() {
                    long ts = System.currentTimeMillis();
                    byte[] r = nativeExecJsOnAppWithResult(appType, method, args);
                    Log.e(TAG, "WeexBridge:execJsOnAppWithResult time:" + (System.currentTimeMillis() - ts));
                    if (r != null) {
                        ret[0] = r;
                    }
                    // Released before the callback runs, so the waiting caller wakes as soon as
                    // the result is stored.
                    cl.countDown();
                    if (execCallback != null) {
                        execCallback.afterExecute(r != null);
                    }
                }
            });
            // Returns after 100 ms whether or not the task ran; e.g. if Weex is not initialized
            // the task is delayed by 1000 ms, so the caller gets null and the later result is
            // discarded.
            cl.await(100, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // An interrupted wait returns whatever ret[0] holds at that moment, possibly null.
            e.printStackTrace();
        }
        return ret[0];
    }

    private void postToJsThread(final Runnable task) {
        postToJsThread(task, 0);
    }

    private void postToJsThread(final Runnable task, final int waitTimes) {
        if (!WXSDKEngine.isInitialized()) {
            // Retry every second, at most 10 times for each task, until Weex is initialized
            if (waitTimes < 10) {
                WXBridgeManager.getInstance().postDelay(new Runnable() {
                    @Override
                    public void run() {
                        // The first retry logs 0.
                        Log.e(TAG, "Weex hasn't inited, wait at " + waitTimes + " times");
                        // Re-enters the check, so the task runs as soon as Weex is initialized, or
                        // is dropped after its tenth retry.
                        postToJsThread(task, waitTimes + 1);
                    }
                }, 1000);
            }
        } else {
            // Once Weex is initialized, the task is queued straight onto the JS thread with no
            // delay.
            WXBridgeManager.getInstance().post(task);
        }
    }
}
