package com.global.seller.center.business.freeshipping.freeshipping.callback;

/**
 * Result of changing a promotion's budget.
 */
public interface UpgradeBudgetCallback {
    void afterUpgrade(boolean success, String errMsg);
}
