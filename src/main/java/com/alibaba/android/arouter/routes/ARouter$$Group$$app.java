/*
 * Registers the three "app" routes in a map keyed by path when loadInto runs. Each entry is a
 * PROVIDER route whose path starts with "/app/" and whose group argument is "app".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.oblaren.sellercenter.ComponentService;
import com.oblaren.sellercenter.LoginService;
import com.oblaren.sellercenter.MessageService;

public class ARouter$$Group$$app implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument repeat the same string, so renaming a route means changing
    // both. Map.put replaces any earlier value under an equal key.
    atlas.put("/app/component", RouteMeta.build(RouteType.PROVIDER, ComponentService.class, "/app/component", "app", null, -1, -2147483648));
    atlas.put("/app/login", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/app/login", "app", null, -1, -2147483648));
    atlas.put("/app/message", RouteMeta.build(RouteType.PROVIDER, MessageService.class, "/app/message", "app", null, -1, -2147483648));
  }
}
