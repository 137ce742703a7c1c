package com.global.seller.center.business.freeshipping.freeshipping.callback;

/**
 * Result of changing a promotion's product range.
 */
public interface IUpgradeRangeCallback {
    void afterRangeUpgrade(boolean success, String errorMsg);
}
