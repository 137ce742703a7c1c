package com.global.seller.center.business.freeshipping.freeshipping.callback;

/**
 * Result of creating or updating a promotion.
 */
public interface ICreateFreeShippingCallback {
    void afterCreate(boolean success, String msg);
}
