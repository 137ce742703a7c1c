package com.global.seller.center.business.freeshipping.freeshipping.callback;

import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingDetailResponse;

/**
 * Receives one promotion's detail.
 */
public interface DetailDataCallback {
    void obtainDetail(boolean success, FreeShippingDetailResponse body, String msg);
}
