package com.microsoft.clarity.fa;

import com.global.seller.center.business.freeshipping.freeshipping.model.constant.FreeShippingStatus;
import com.sc.lazada.R;

/**
 * Free-shipping constants: the request codes of the attribute page (a_4) and of the product picker
 * (c), the result codes of a chosen attribute (b) and of removed products (d); the attribute types
 * (0 name, 1 period, 2 product range, 3 region) with a test for each; a status's badge background
 * e(status) and text colour f(status).
 */
public class d {
    public static final int a_4 = 1001;
    public static final int b = 1002;
    public static final int c = 1003;
    public static final int d = 1004;

    public static final int TYPE_NAME = 0;
    public static final int TYPE_PERIOD = 1;
    public static final int TYPE_RANGE = 2;
    public static final int TYPE_REGION = 3;

    public static boolean c(int type) {
        return type == TYPE_NAME;
    }

    public static boolean b(int type) {
        return type == TYPE_PERIOD;
    }

    public static boolean a(int type) {
        return type == TYPE_RANGE;
    }

    public static boolean d(int type) {
        return type == TYPE_REGION;
    }

    public static int e(FreeShippingStatus status) {
        return status == FreeShippingStatus.ON_GOING ? R.drawable.freeshipping_status_bg_ongoing
                : status == FreeShippingStatus.NOT_STARTED ? R.drawable.freeshipping_status_bg_upcoming
                : R.drawable.freeshipping_status_bg_inactive;
    }

    public static int f(FreeShippingStatus status) {
        return status == FreeShippingStatus.ON_GOING ? 0xFF1E9E4A
                : status == FreeShippingStatus.NOT_STARTED ? 0xFF2C7FFF : 0xFF858B9C;
    }
}
