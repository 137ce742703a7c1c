package com.zalnotra.live.anchor.model;

/**
 * A resource pinned in a live (a voucher or product), by its type and key.
 */
public class PromotionItem {
    public String type;
    public String resourceKey;
    /** "FIXED" while pinned. */
    public String fixStatus;
    public VoucherItem voucher;
}
