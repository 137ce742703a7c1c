package com.global.seller.center.home.widgets.voucher;

/**
 * Where the card goes once a suggested voucher is created: the seller's vouchers.
 */
public class VoucherLinks {

    public static final String H5_CREATE_VOUCHER_URL = "lazadaseller://com.sc.lazada/voucher/homepage";
}
