package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import com.sc.lazada.imageloader.ImageLoader;

/**
 * Holds the single route of group "imageloader", the only group listed in
 * ARouter$$Root$$imageloader.
 */
public class ARouter$$Group$$imageloader implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string must equal the first path segment, "imageloader".
    atlas.put("/imageloader/loader", RouteMeta.build(RouteType.PROVIDER, ImageLoader.class, "/imageloader/loader", "imageloader", null, -1, -2147483648));
  }
}
