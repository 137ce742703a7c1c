package com.microsoft.clarity.id0;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.WXBridgeManager;

/**
 * The QAP bridge of Weex pages: a page's call (API plugin, method, parameters) goes to the API
 * plugins of the plugin page that owns the Weex instance; the answer goes back to the page's
 * success, failure or notify callback by its id.
 */
public class b {

    /** An asynchronous call: the callbacks by id (an empty id: none). */
    public static Object b(final WXSDKInstance instance, String bridgeName, String method, String params,
                           final String successId, final String failId, final String notifyId) {
        com.microsoft.clarity.md0.e page = com.microsoft.clarity.md0.e.of(instance);
        if (page == null) {
            return null;
        }
        return page.call(instance.getContext(), new RequestContext(bridgeName, method, params), new CallbackContext() {
            @Override
            public void success(com.microsoft.clarity.ed0.ApiPluginResult result) {
                WXBridgeManager.getInstance().callback(instance.getInstanceId(), successId, result.toJSONObject(), false);
            }

            @Override
            public void fail(com.microsoft.clarity.ed0.ApiPluginResult result) {
                WXBridgeManager.getInstance().callback(instance.getInstanceId(), failId, result.toJSONObject(), false);
            }

            @Override
            public void notify(com.microsoft.clarity.ed0.ApiPluginResult result) {
                WXBridgeManager.getInstance().callback(instance.getInstanceId(), notifyId, result.toJSONObject(), true);
            }
        });
    }

    /** A synchronous call: the method's own result. */
    public static Object a(WXSDKInstance instance, String bridgeName, String method, String params) {
        com.microsoft.clarity.md0.e page = com.microsoft.clarity.md0.e.of(instance);
        return page == null ? null : page.call(instance.getContext(), new RequestContext(bridgeName, method, params), null);
    }

    /** The page's instance is going away: its calls reach no page any more. */
    public static void c(WXSDKInstance instance) {
        com.microsoft.clarity.md0.e.release(instance);
    }
}
