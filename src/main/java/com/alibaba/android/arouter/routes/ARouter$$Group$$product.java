package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.sc.lazada.addproduct.ProductPublishActivity;
import com.sc.lazada.addproduct.revamppage.ProductListingActivity;

import java.util.Map;

/**
 * The add-product screens opened by "/product/..." paths.
 */
public class ARouter$$Group$$product implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/product/publish", RouteMeta.build(RouteType.ACTIVITY, ProductPublishActivity.class, "/product/publish", "product", null, -1, -2147483648));
    atlas.put("/product/editProduct", RouteMeta.build(RouteType.ACTIVITY, ProductListingActivity.class, "/product/editProduct", "product", null, -1, -2147483648));
  }
}
