package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.permission.role.RolePermissionService;

/**
 * The group here is "permission", and ARouter$$Providers$$rolepermission uses the same group
 * string for this path.
 */
public class ARouter$$Group$$permission implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/permission/role", RouteMeta.build(RouteType.PROVIDER, RolePermissionService.class, "/permission/role", "permission", null, -1, -2147483648));
  }
}
