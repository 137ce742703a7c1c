package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps group "dynamic" (feature modules installed on demand) to its class.
 */
public class ARouter$$Root$$dynamic implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
  }
}
