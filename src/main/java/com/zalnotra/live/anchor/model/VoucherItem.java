package com.zalnotra.live.anchor.model;

/**
 * A shop voucher that a live can pin.
 */
public class VoucherItem {
    public long voucherId;
    public String title;
    /** 3 a shipping voucher, else a discount. */
    public int voucherType;
    public String timeline;
    public String discountInfo;

    public String getDiscountInfoString() {
        return discountInfo;
    }
}
