package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.sc.lazada.share.LinkShareService;

import java.util.Map;

/**
 * The share service the screens call, by its interface (foundation.router.service.share).
 */
public class ARouter$$Providers$$sharelink implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.share.IShareService", RouteMeta.build(RouteType.PROVIDER, LinkShareService.class, "/sharelink/service", "sharelink", null, -1, -2147483648));
  }
}
