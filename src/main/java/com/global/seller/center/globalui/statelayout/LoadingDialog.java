/*
 * Declares the operations a loading dialog must provide: showing, dismissing, querying visibility,
 * managing dismiss callbacks and a dismiss listener, and setting its loading text.
 */
package com.global.seller.center.globalui.statelayout;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

public interface LoadingDialog {

    void show();

    void dismiss();

    void addDismissCallback(Runnable runnable);

    void removeDismissCallback(Runnable runnable);

    void clearDismissCallback();

    boolean isShowing();

    boolean showSafe();

    void setLoadingText(String text);

    void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener);
}
