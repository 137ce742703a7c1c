/*
 * Maps the store pickup interface name to StorePickupService, with path "/storepickup/service" and
 * group "storepickup", as the storepickup routes do.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.storepickup.StorePickupService;

public class ARouter$$Providers$$storepickup implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Only one provider is listed, so this loadInto adds exactly one entry.
    providers.put("com.global.seller.center.storepickup.api.IStorePickupService", RouteMeta.build(RouteType.PROVIDER, StorePickupService.class, "/storepickup/service", "storepickup", null, -1, -2147483648));
  }
}
