package com.taobao.windmill.rt.render;

/** Renders one page of a running mini app. */
public interface AppRenderer {
    String getPageId();
}
