package com.taobao.windmill.bundle.container.router;

/** How a page change is animated. */
public enum AnimType {
    PUSH,
    POP,
    NONE
}
