package com.global.seller.center.business.freeshipping.freeshipping.callback;

import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingConfigData;

/**
 * Receives the free-shipping config (regions, currency ...).
 */
public interface ConfigCallback {
    void obtainConfig(boolean success, FreeShippingConfigData data, String msg);
}
