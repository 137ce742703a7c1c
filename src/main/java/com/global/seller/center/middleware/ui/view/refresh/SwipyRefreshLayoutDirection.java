package com.global.seller.center.middleware.ui.view.refresh;

/** The pulls a SwipyRefreshLayout answers: down at the top, up at the bottom, or both. */
public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
