package com.global.seller.center.business.wallet.view;

import android.view.View;

/** Gets the taps on a filter option while its popup is not enabled. */
public interface OnFilterClickListener {
    void onClick(View view);
}
