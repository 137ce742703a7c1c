package com.taobao.windmill.rt.runtime;

/** How a mini app's pages render: in web views, in Weex, or on a canvas. */
public enum WMLAppType {
    WEB,
    WEEX,
    GCANVAS
}
