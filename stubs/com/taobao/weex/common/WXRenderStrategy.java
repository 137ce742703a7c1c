package com.taobao.weex.common;

/**
 * Stand-in for the Weex SDK: how a page is laid out while rendering.
 */
public enum WXRenderStrategy {
    APPEND_ASYNC, APPEND_ONCE
}
