package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.global.seller.center.router.impl.NavigatorService;

import java.util.Map;

/**
 * The router's own services.
 */
public class ARouter$$Providers$$router implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.router.api.INavigatorService", RouteMeta.build(RouteType.PROVIDER, NavigatorService.class, "/router/navigator", "router", null, -1, -2147483648));
  }
}
