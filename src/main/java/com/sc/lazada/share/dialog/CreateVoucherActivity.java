package com.sc.lazada.share.dialog;

import android.content.Context;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.share.api.ProductInfo;
import com.microsoft.clarity.aj.c;

/** Creating a voucher to share with a product: it opens the voucher form ("/voucher/edit") to create one. */
public class CreateVoucherActivity {

    public static void newInstance(Context context, ProductInfo productInfo) {
        Dragon.navigation(context, NavUri.get().scheme(c.f()).host(c.a()).path("/voucher/edit")).start();
    }
}
