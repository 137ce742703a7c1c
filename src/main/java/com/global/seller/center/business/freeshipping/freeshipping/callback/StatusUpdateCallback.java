package com.global.seller.center.business.freeshipping.freeshipping.callback;

/**
 * Result of changing a promotion's status.
 */
public interface StatusUpdateCallback {
    void updateStatus(boolean success, boolean isTransfer, String errorMsg);
}
