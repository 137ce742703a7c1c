package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.print.PrintService;

/**
 * Single provider route; its path "/print/service" must match the path in
 * ARouter$$Providers$$print.
 */
public class ARouter$$Group$$print implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/print/service", RouteMeta.build(RouteType.PROVIDER, PrintService.class, "/print/service", "print", null, -1, -2147483648));
  }
}
