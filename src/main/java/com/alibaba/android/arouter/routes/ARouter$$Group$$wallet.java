package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.global.seller.center.business.wallet.WalletService;

import java.util.Map;

/**
 * The "wallet" group: the wallet's service.
 */
public class ARouter$$Group$$wallet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/wallet/service", RouteMeta.build(RouteType.PROVIDER, WalletService.class, "/wallet/service", "wallet", null, -1, -2147483648));
  }
}
