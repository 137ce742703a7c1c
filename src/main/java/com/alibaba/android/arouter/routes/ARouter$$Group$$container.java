package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.container.ContainerService;

/**
 * The web container service; the same path is in ARouter$$Providers$$container.
 */
public class ARouter$$Group$$container implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/container/service", RouteMeta.build(RouteType.PROVIDER, ContainerService.class, "/container/service", "container", null, -1, -2147483648));
  }
}
