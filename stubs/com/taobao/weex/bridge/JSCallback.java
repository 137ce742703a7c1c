package com.taobao.weex.bridge;

/**
 * Stand-in for the Weex SDK: hands a module's answer back to the page (once, or keeping the
 * callback for more answers).
 */
public interface JSCallback {
    void invoke(Object data);

    default void invokeAndKeepAlive(Object data) {
        invoke(data);
    }
}
