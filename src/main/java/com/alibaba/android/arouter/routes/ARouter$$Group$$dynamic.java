package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.foundation.dynamic.base.DynamicService;

/**
 * The dynamic feature service; the same path is in ARouter$$Providers$$dynamic.
 */
public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/service", RouteMeta.build(RouteType.PROVIDER, DynamicService.class, "/dynamic/service", "dynamic", null, -1, -2147483648));
  }
}
