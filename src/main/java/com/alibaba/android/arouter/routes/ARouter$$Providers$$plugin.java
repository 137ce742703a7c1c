package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.foundation.plugin.PluginService;

/**
 * The QAP plugin service under its interface name.
 */
public class ARouter$$Providers$$plugin implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.plugin.IPluginService", RouteMeta.build(RouteType.PROVIDER, PluginService.class, "/plugin/service", "plugin", null, -1, -2147483648));
  }
}
