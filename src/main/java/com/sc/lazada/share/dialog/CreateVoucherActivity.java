package com.sc.lazada.share.dialog;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.share.api.ProductInfo;
import com.microsoft.clarity.aj.AppUriConfig;

/** Creating a voucher to share with a product: it opens the voucher form ("/voucher/edit") to create one. */
public class CreateVoucherActivity {

    public static void newInstance(Context context, ProductInfo productInfo) {
        Dragon.navigation(context, NavUri.get().scheme(AppUriConfig.getScheme()).host(AppUriConfig.getHost()).path("/voucher/edit")).start();
    }
}
