/*
 * Maps the role-permission interface name to RolePermissionService. Path and group use
 * "permission", which matches the permission routes, not the "rolepermission" in this type's name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.permission.role.RolePermissionService;

public class ARouter$$Providers$$rolepermission implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Unlike most provider keys here, this key sits in the implementing class's own package rather
    // than an api package.
    providers.put("com.global.seller.center.permission.role.IRolePermissionService", RouteMeta.build(RouteType.PROVIDER, RolePermissionService.class, "/permission/role", "permission", null, -1, -2147483648));
  }
}
