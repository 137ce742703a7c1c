package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.global.seller.center.foundation.login.AccountService;
import com.global.seller.center.foundation.session.SessionManager;
import com.oblaren.sellercenter.LoginService;

import java.util.Map;

/**
 * Maps the interfaces the login module serves to the routes of ARouter$$Group$$login.
 */
public class ARouter$$Providers$$login implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    RouteMeta login = RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/app/login", "login", null, -1, -2147483648);
    providers.put("com.global.seller.center.foundation.login.api.ILoginService", login);
    providers.put("com.global.seller.center.foundation.router.service.login.ILoginService", login);
    RouteMeta session = RouteMeta.build(RouteType.PROVIDER, SessionManager.class, "/login/session", "login", null, -1, -2147483648);
    providers.put("com.global.seller.center.session.api.ISessionService", session);
    providers.put("com.global.seller.center.foundation.router.service.login.ISessionService", session);
    providers.put("com.global.seller.center.foundation.router.service.login.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/login/account/service", "login", null, -1, -2147483648));
  }
}
