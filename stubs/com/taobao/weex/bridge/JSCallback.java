package com.taobao.weex.bridge;

/** Stand-in for the Weex SDK's callback into a page's JS: invoke answers it once. */
public interface JSCallback {
    void invoke(Object data);
}
