package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sc.lazada.share.LinkShareService;

import java.util.Map;

/**
 * Single provider route; its path and group stay equal to those in ARouter$$Providers$$sharelink.
 */
public class ARouter$$Group$$sharelink implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sharelink/service", RouteMeta.build(RouteType.PROVIDER, LinkShareService.class, "/sharelink/service", "sharelink", null, -1, -2147483648));
  }
}
