package com.global.seller.center.business.message.component.messagepanel.dxextend.repository;

import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

public interface IVoucherRepository {
    /**
     * Paged voucher query. The result or error comes back through mtopListener, not a return
     * value.
     */
    void query(String userId, String voucherType, String searchKey, String discountType, String campaignType, String productId, String status, int pageNo, int pageSize, boolean collectable, AbsMtopListener mtopListener);
}
