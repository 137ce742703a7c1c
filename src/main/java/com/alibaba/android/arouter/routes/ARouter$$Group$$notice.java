package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sc.lazada.notice.NoticeService;

import java.util.Map;

/**
 * The notice module's routes.
 */
public class ARouter$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notice/service", RouteMeta.build(RouteType.PROVIDER, NoticeService.class, "/notice/service", "notice", null, -1, -2147483648));
  }
}
