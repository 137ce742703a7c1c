package com.taobao.windmill.bundle.container.frame;

/** How the navigation bar is shown or hidden: no animation, fading, sliding, or the bar's own. */
public enum NavigatorBarAnimType {
    NULL,
    ALPHA,
    TRANS,
    OTHER
}
