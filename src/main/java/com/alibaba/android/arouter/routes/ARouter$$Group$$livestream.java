package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.global.seller.center.livestream.LivestreamActivity;

import java.util.Map;

/**
 * Group "livestream": the livestream hub (LivestreamActivity).
 */
public class ARouter$$Group$$livestream implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/livestream/main", RouteMeta.build(RouteType.ACTIVITY, LivestreamActivity.class, "/livestream/main", "livestream", null, -1, -2147483648));
  }
}
