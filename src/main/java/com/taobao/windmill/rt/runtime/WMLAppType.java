package com.taobao.windmill.rt.runtime;

/** How a mini app's pages render: web pages, Weex pages or a GCanvas game. */
public enum WMLAppType {
    WEB,
    WEEX,
    GCANVAS
}
