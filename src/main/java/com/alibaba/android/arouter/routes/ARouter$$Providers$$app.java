/*
 * Fills a map keyed by fully qualified interface names with PROVIDER metadata. A caller that holds
 * only an interface name can then get the implementation class, path and group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.oblaren.sellercenter.ComponentService;
import com.oblaren.sellercenter.LoginService;
import com.oblaren.sellercenter.MessageService;

public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Each value repeats the class, path and group of the same route in the "app" path map. The
    // key is a plain string, so renaming the interface does not update it.
    providers.put("com.global.seller.center.foundation.router.service.component.IComponentService", RouteMeta.build(RouteType.PROVIDER, ComponentService.class, "/app/component", "app", null, -1, -2147483648));
    providers.put("com.global.seller.center.foundation.login.api.ILoginService", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/app/login", "app", null, -1, -2147483648));
    providers.put("com.global.seller.center.foundation.router.service.im.IMessageService", RouteMeta.build(RouteType.PROVIDER, MessageService.class, "/app/message", "app", null, -1, -2147483648));
  }
}
