/*
 * Registers the onboarding and settings-menu interface names against the two "me" provider classes
 * in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import com.global.seller.center.onboarding.OnboardingService;
import com.sc.lazada.me.SettingsMenuService;

import java.util.Map;

public class ARouter$$Providers$$me implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The two keys come from different packages but share group "me". Lookup here goes by
    // interface name, while path and group tie each entry to the "me" routes.
    providers.put("com.global.seller.center.onboarding.api.IOnboardingService", RouteMeta.build(RouteType.PROVIDER, OnboardingService.class, "/me/onboarding", "me", null, -1, -2147483648));
    providers.put("com.global.seller.center.foundation.router.service.settingsmenu.ISettingsMenuService", RouteMeta.build(RouteType.PROVIDER, SettingsMenuService.class, "/me/settingsmenu", "me", null, -1, -2147483648));
  }
}
