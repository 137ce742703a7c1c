/*
 * Links group name "imageloader" to the class whose loadInto fills that group's path routes, here
 * the single "/imageloader/loader" entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$imageloader implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("imageloader", ARouter$$Group$$imageloader.class);
  }
}
