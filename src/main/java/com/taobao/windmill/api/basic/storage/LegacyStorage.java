/*
 * Forwards storage calls to the adapter that StorageAdapterProvider returns for the invoking
 * Android context. Each method passes a listener that inspects the adapter's result map. It calls
 * succeed when "result" equals "success" and fail otherwise, handing over the whole map in both
 * cases. StorageBridge extends this class and calls these methods as its fallback path. Answers
 * arrive whenever the adapter invokes the listener, not necessarily before the bridge method
 * returns.
 */
package com.taobao.windmill.api.basic.storage;

import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.util.Map;

/**
 * 这个是为了兼容的
 */
@Deprecated
class LegacyStorage extends JSBridge {

    public LegacyStorage() {}

    /**
     * Passes the "key" argument as a String, so a missing key reaches the adapter as null.
     */
    @JSBridgeMethod
    public void getItem(Map<String, Object> argument, final JSInvokeContext context) {
        StorageAdapterProvider.getAdapter(context.getContext()).getItem((String) argument.get("key"), new IWMStorageAdapter.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> value) {
                // Comparing with the literal first means a null or absent "result" counts as
                // failure instead of throwing.
                if ("success".equals((String) value.get("result"))) {
                    context.succeed(value);
                } else {
                    context.fail(value);
                }
            }
        });
    }

    /**
     * Takes no arguments; the count comes back in whatever map the adapter reports.
     */
    @JSBridgeMethod
    public void length(Map<String, Object> argument, final JSInvokeContext context) {
        StorageAdapterProvider.getAdapter(context.getContext()).length(new IWMStorageAdapter.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> value) {
                if ("success".equals((String) value.get("result"))) {
                    context.succeed(value);
                } else {
                    context.fail(value);
                }
            }
        });
    }

    /**
     * Failure and success are decided only by the adapter's "result" entry, as in getItem.
     */
    @JSBridgeMethod
    public void removeItem(Map<String, Object> argument, final JSInvokeContext context) {
        StorageAdapterProvider.getAdapter(context.getContext()).removeItem((String) argument.get("key"), new IWMStorageAdapter.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> value) {
                if ("success".equals((String) value.get("result"))) {
                    context.succeed(value);
                } else {
                    context.fail(value);
                }
            }
        });
    }

    /**
     * Both "key" and "value" are cast to String, so a non-String value throws ClassCastException
     * before the adapter is called.
     */
    @JSBridgeMethod
    public void setItem(Map<String, Object> argument, final JSInvokeContext context) {
        StorageAdapterProvider.getAdapter(context.getContext()).setItem((String) argument.get("key"),
                (String) argument.get("value"), new IWMStorageAdapter.OnResultReceivedListener() {
            @Override
            public void onReceived(Map<String, Object> value) {
                if ("success".equals((String) value.get("result"))) {
                    context.succeed(value);
                } else {
                    context.fail(value);
                }
            }
        });
    }
}
