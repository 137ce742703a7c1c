package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPreviewActivity;
import com.global.seller.center.image.ImageServiceImpl;
import com.global.seller.center.image.picker.PhotoPickerActivity;
import com.global.seller.center.image.picker.PlPhotoPickerActivity;

import java.util.Map;

/**
 * Group "image" holds three ACTIVITY routes and one PROVIDER route, so the RouteType argument
 * differs by line.
 */
public class ARouter$$Group$$image implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path key and the third argument must stay identical, and the "/image" prefix must match
    // the group name "image".
    atlas.put("/image/picker", RouteMeta.build(RouteType.ACTIVITY, PhotoPickerActivity.class, "/image/picker", "image", null, -1, -2147483648));
    atlas.put("/image/picker_revamp", RouteMeta.build(RouteType.ACTIVITY, PlPhotoPickerActivity.class, "/image/picker_revamp", "image", null, -1, -2147483648));
    atlas.put("/image/preview", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/image/preview", "image", null, -1, -2147483648));
    atlas.put("/image/service", RouteMeta.build(RouteType.PROVIDER, ImageServiceImpl.class, "/image/service", "image", null, -1, -2147483648));
  }
}
