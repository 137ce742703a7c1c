package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.global.seller.center.router.impl.NavigatorService;

import java.util.Map;

/**
 * The router's own routes.
 */
public class ARouter$$Group$$router implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/router/navigator", RouteMeta.build(RouteType.PROVIDER, NavigatorService.class, "/router/navigator", "router", null, -1, -2147483648));
  }
}
