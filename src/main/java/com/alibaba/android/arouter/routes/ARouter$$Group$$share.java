package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.sc.lazada.share.ShareService;

import java.util.Map;

/**
 * Single provider route; its path and group must stay equal to those in ARouter$$Providers$$share.
 */
public class ARouter$$Group$$share implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/service", RouteMeta.build(RouteType.PROVIDER, ShareService.class, "/share/service", "share", null, -1, -2147483648));
  }
}
