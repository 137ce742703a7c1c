package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.foundation.dynamic.base.DynamicService;

/**
 * The dynamic feature service under its interface name.
 */
public class ARouter$$Providers$$dynamic implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.dynamic.base.api.IDynamicService", RouteMeta.build(RouteType.PROVIDER, DynamicService.class, "/dynamic/service", "dynamic", null, -1, -2147483648));
  }
}
