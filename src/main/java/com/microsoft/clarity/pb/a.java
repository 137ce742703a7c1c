package com.microsoft.clarity.pb;

import android.app.Activity;

import com.global.seller.center.business.wallet.R;

/** Tells the seller that the wallet is now active. */
public class a {
    public static void a(Activity activity) {
        com.microsoft.clarity.rl.TipHelper.showToast(activity, R.string.lazada_wallet_activated);
    }
}
