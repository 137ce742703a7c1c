package com.zalnotra.live.runtime;

/**
 * Who the live SDK runs for: the seller app (the anchor) or a buyer app (the viewer).
 */
public enum BizType {
    SELLER,
    BUYER
}
