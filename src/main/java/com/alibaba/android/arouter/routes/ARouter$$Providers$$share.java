/*
 * Maps the share service interface name to ShareService, with path "/share/service" and group
 * "share", the same values the share routes use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import com.sc.lazada.share.ShareService;

import java.util.Map;

public class ARouter$$Providers$$share implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Map.put overwrites any earlier entry stored under this key.
    providers.put("com.global.seller.center.share.api.IShareService", RouteMeta.build(RouteType.PROVIDER, ShareService.class, "/share/service", "share", null, -1, -2147483648));
  }
}
