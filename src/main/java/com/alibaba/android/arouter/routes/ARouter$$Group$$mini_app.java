package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.taobao.windmill.bundle.WMLActivity;

import java.util.Map;

/**
 * Group "mini_app": the mini-app host (WMLActivity), opened with the app's URL in the extra "mini_original_url".
 */
public class ARouter$$Group$$mini_app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mini_app/activity", RouteMeta.build(RouteType.ACTIVITY, WMLActivity.class, "/mini_app/activity", "mini_app", null, -1, -2147483648));
  }
}
