package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.storepickup.StorePickupService;

/**
 * Single provider route in group "storepickup"; the same path appears in
 * ARouter$$Providers$$storepickup, so change both together.
 */
public class ARouter$$Group$$storepickup implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/storepickup/service", RouteMeta.build(RouteType.PROVIDER, StorePickupService.class, "/storepickup/service", "storepickup", null, -1, -2147483648));
  }
}
