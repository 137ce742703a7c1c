/*
 * Maps the image loader interface name to ImageLoader, with path "/imageloader/loader" and group
 * "imageloader", matching that group's single route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.sc.lazada.imageloader.ImageLoader;

public class ARouter$$Providers$$imageloader implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // If another loadInto call later puts an equal key, it replaces this entry.
    providers.put("com.sc.lazada.imageloader.api.IImageLoaderService", RouteMeta.build(RouteType.PROVIDER, ImageLoader.class, "/imageloader/loader", "imageloader", null, -1, -2147483648));
  }
}
