package com.taobao.windmill.bundle.container.core;

/** How a mini app's package is had: online (plus: its zCache package first), a preview or a debug package. */
public enum RunMode {
    ONLINE,
    ONLINE_PLUS,
    PREVIEW,
    DEBUG
}
