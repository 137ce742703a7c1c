package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.sc.lazada.order.list.OrderListService;

/**
 * The order module's service, by the router interface it implements.
 */
public class ARouter$$Providers$$order implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.order.IOrderService", RouteMeta.build(RouteType.PROVIDER, OrderListService.class, "/order/list", "order", null, -1, -2147483648));
  }
}
