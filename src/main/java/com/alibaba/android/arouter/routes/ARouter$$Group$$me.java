/*
 * Adds the two "me" PROVIDER routes to the caller's path-keyed map when loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import com.global.seller.center.onboarding.OnboardingService;
import com.sc.lazada.me.SettingsMenuService;

import java.util.Map;

public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * Loads the specified routes into the given map.
   * @param atlas the map to load routes into.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // OnboardingService comes from an onboarding package, yet its group is "me". The group
    // argument follows the first path segment, not the class package.
    atlas.put("/me/onboarding", RouteMeta.build(RouteType.PROVIDER, OnboardingService.class, "/me/onboarding", "me", null, -1, -2147483648));
    atlas.put("/me/settingsmenu", RouteMeta.build(RouteType.PROVIDER, SettingsMenuService.class, "/me/settingsmenu", "me", null, -1, -2147483648));
  }
}
