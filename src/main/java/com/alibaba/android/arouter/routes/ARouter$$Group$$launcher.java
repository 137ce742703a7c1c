package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.sc.lazada.app.activity.main.MainActivity;

import java.util.Map;

/**
 * Registers the main screen under group "launcher".
 */
public class ARouter$$Group$$launcher implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/launcher/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/launcher/main", "launcher", null, -1, -2147483648));
  }
}
