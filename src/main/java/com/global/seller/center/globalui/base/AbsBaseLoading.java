package com.global.seller.center.globalui.base;

/**
 * A screen that shows a loading while a shared request runs.
 */
public interface AbsBaseLoading {
    void showLazLoading();

    void hideLazLoading();
}
