package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.global.seller.center.business.wallet.WalletService;

import java.util.Map;

/**
 * The wallet's service, by the router interface it implements.
 */
public class ARouter$$Providers$$wallet implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    providers.put("com.global.seller.center.foundation.router.service.wallet.IWalletService", RouteMeta.build(RouteType.PROVIDER, WalletService.class, "/wallet/service", "wallet", null, -1, -2147483648));
  }
}
