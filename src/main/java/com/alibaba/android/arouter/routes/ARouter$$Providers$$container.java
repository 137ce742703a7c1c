package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.container.ContainerService;

/**
 * The web container service under its interface name.
 */
public class ARouter$$Providers$$container implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.container.IContainerService", RouteMeta.build(RouteType.PROVIDER, ContainerService.class, "/container/service", "container", null, -1, -2147483648));
  }
}
