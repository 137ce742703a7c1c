package com.zalnotra.live.anchor.model;

/**
 * A shop voucher that a live can pin.
 */
public class VoucherItem {
    public long voucherId;
}
