package com.global.seller.center.foundation.router.service.order;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The order module's service as the other modules reach it through the router.
 */
public interface IOrderService extends IProvider {

    /** Opens the order list. */
    void gotoOrderListPage();
}
