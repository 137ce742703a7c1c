/*
 * Weex module that links a page script to its WMLSDKInstance. onmessage stores the script's
 * callback and makes the module the instance's message receiver, which also flushes queued
 * messages. postMessage tags outgoing data with the client id and forwards it with the app and
 * client ids. destroy detaches the receiver on the bridge thread, after which the instance queues
 * messages again.
 */
package com.taobao.windmill.rt.weex.app;

import android.util.Log;

import com.microsoft.clarity.fj0.a;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.bridge.WXBridgeManager;
import com.taobao.windmill.rt.render.AppRenderer;

import java.util.Map;

public class WXWindmillModule extends WXSDKEngine.DestroyableModule implements AppRenderer.MessageReceiver{
    private JSCallback mOnMessageCallback;

    @Override
    public void destroy() {
        if (mWXSDKInstance != null && mWXSDKInstance instanceof WMLSDKInstance) {
            // Posted through the bridge manager, so the receiver is cleared on its thread rather
            // than the caller's.
            WXBridgeManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    ((WMLSDKInstance) mWXSDKInstance).setMessageReceiver(null);
                }
            });
        }
    }

    @Override
    public void onMessage(Object data) {
        if (mOnMessageCallback != null) {
            // invokeAndKeepAlive lets the same callback fire for every message, not just the
            // first.
            mOnMessageCallback.invokeAndKeepAlive(data);
        }
    }

    @JSMethod
    public void onmessage(JSCallback callback) {
        mOnMessageCallback = callback;
        if (mWXSDKInstance != null && mWXSDKInstance instanceof WMLSDKInstance) {
            ((WMLSDKInstance) mWXSDKInstance).setMessageReceiver(this);
        }
        Log.d("WMLModule","register onMessage callback [" + getAppId() + "#" + getClientId() + "] ");
    }

    @JSMethod
    public void postMessage(Map<String, Object> data) {
        // Writes into the caller's map; an existing origin key is overwritten.
        data.put("origin",getClientId());
        Log.e("WRuntime-native", "WXWindmillModule get message");
        a.j().o(getAppId(), getClientId(), data);
        Log.d("WMLModule","postMessage [" + getAppId() + "#" + getClientId() + "] " + data);
    }

    /**
     * Null when the module is not bound to a WMLSDKInstance; getClientId follows the same rule.
     */
    private String getAppId() {
        if (mWXSDKInstance != null && mWXSDKInstance instanceof WMLSDKInstance) {
            return ((WMLSDKInstance)mWXSDKInstance).getAppId();
        }
        return null;
    }

    private String getClientId() {
        if (mWXSDKInstance != null && mWXSDKInstance instanceof WMLSDKInstance) {
            return ((WMLSDKInstance)mWXSDKInstance).getClientId();
        }
        return null;
    }
}
