/*
 * Contract that LoadingObserver drives: show or hide a loading indicator, and report whether this
 * host or a parent is showing one.
 */
package com.global.seller.center.globalui.base;

public interface LoadingHost {
    void showLoading();

    void hideLoading();

    void hideLoading(boolean loadingHidden);

    boolean isShowLoading();

    boolean isParentShowLoading();

}
