package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.global.seller.center.foundation.plugin.PluginService;

/**
 * The QAP plugin service; the same path is in ARouter$$Providers$$plugin.
 */
public class ARouter$$Group$$plugin implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/plugin/service", RouteMeta.build(RouteType.PROVIDER, PluginService.class, "/plugin/service", "plugin", null, -1, -2147483648));
  }
}
