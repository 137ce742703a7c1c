package com.global.seller.center.business.freeshipping.freeshipping.callback;

import com.global.seller.center.business.freeshipping.freeshipping.model.dto.FreeShippingListResponse;

/**
 * Receives a page of the promotion list; more tells a load-more from a first-page load.
 */
public interface FreeShippingListCallback {
    void obtainList(boolean success, FreeShippingListResponse body, String msg, boolean more);
}
