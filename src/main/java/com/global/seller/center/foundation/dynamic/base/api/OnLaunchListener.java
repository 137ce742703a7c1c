package com.global.seller.center.foundation.dynamic.base.api;

/**
 * Told how launching a feature module ended.
 */
public interface OnLaunchListener {

    void onSuccess();

    void onFailure();
}
