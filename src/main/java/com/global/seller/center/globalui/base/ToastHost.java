package com.global.seller.center.globalui.base;

import androidx.annotation.StringRes;

public interface ToastHost {
    /**
     * Shows a toast message
     *
     * @param message the content to show
     */
    void showToast(CharSequence message);

    /**
     * ToastObserver never passes 0 here.
     */
    void showToast(@StringRes int message);
}
