package com.sc.lazada.order.list;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.foundation.router.service.order.IOrderService;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

/** The order module's service for the other modules: opens the order list ("order/old"). */
@Route(path = "/order/list")
public class OrderListService implements IOrderService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void gotoOrderListPage() {
        Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("order/old")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }
}
