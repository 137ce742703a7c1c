package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex SDK: makes a page's arguments to a native module method fit its parameters; a
 * callback id given for a JSCallback parameter becomes a callback that answers the page of this
 * helper's instance id (WXBridgeManager.callback).
 */
public class NativeInvokeHelper {
    protected final String instanceId;

    public NativeInvokeHelper(String instanceId) {
        this.instanceId = instanceId;
    }

    public Object[] prepareArguments(Class<?>[] types, Object[] args) {
        Object[] prepared = args.clone();
        for (int i = 0; i < types.length && i < args.length; i++) {
            if (types[i] == JSCallback.class && args[i] instanceof String) {
                final String callbackId = (String) args[i];
                prepared[i] = new JSCallback() {
                    @Override
                    public void invoke(Object data) {
                        WXBridgeManager.getInstance().callback(instanceId, callbackId, data, false);
                    }

                    @Override
                    public void invokeAndKeepAlive(Object data) {
                        WXBridgeManager.getInstance().callback(instanceId, callbackId, data, true);
                    }
                };
            }
        }
        return prepared;
    }
}
