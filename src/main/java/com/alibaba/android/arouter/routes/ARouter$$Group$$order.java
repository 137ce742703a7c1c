package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.sc.lazada.order.detail.OrderDetailActivity;
import com.sc.lazada.order.list.OrderListService;

/**
 * Routes of group "order": the order detail screen and the order list service.
 */
public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/detail", "order", null, -1, -2147483648));
    atlas.put("/order/list", RouteMeta.build(RouteType.PROVIDER, OrderListService.class, "/order/list", "order", null, -1, -2147483648));
  }
}
