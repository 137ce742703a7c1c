package com.zalnotra.live.anchor.view.live;

import android.content.Context;

/**
 * What the go-live screen's basket presenter shows: the basket dialog, its counts and messages.
 */
public interface AnchorBasketView {
    Context getContext();

    void onToast(String msg);

    void onToast(int resId);

    void onShow();

    void onShowTotalProductCount(int totalCount);

    void refreshProductUI();

    void onDismiss();

    void onDismissLoading();

    void onShowLoading();

    void onShowCountInfo(int voucherCount, int commodityCount);
}
