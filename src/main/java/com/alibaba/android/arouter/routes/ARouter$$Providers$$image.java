/*
 * Maps the image service interface name to ImageServiceImpl, reusing the "/image/service" path and
 * "image" group of the image routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.image.ImageServiceImpl;

public class ARouter$$Providers$$image implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Only the PROVIDER route gets an interface key; the image activity routes have none.
    providers.put("com.global.seller.center.image.api.IImageService", RouteMeta.build(RouteType.PROVIDER, ImageServiceImpl.class, "/image/service", "image", null, -1, -2147483648));
  }
}
