/*
 * Maps the print service interface name to PrintService, with path "/print/service" and group
 * "print", as in the print routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import com.global.seller.center.print.PrintService;

public class ARouter$$Providers$$print implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key string must equal the interface's qualified name exactly for a lookup to match.
    providers.put("com.global.seller.center.print.api.IPrintService", RouteMeta.build(RouteType.PROVIDER, PrintService.class, "/print/service", "print", null, -1, -2147483648));
  }
}
