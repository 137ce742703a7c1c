package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.global.seller.center.foundation.login.AccountService;
import com.global.seller.center.foundation.session.SessionManager;
import com.oblaren.sellercenter.ComponentService;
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
    // The app's component service, which the login service asks for the business code: its own
    // table (ARouter$$Providers$$app) also names the message service, which is not in the build yet.
    providers.put("com.global.seller.center.foundation.router.service.component.IComponentService", RouteMeta.build(RouteType.PROVIDER, ComponentService.class, "/app/component", "login", null, -1, -2147483648));
    providers.put("com.global.seller.center.foundation.router.service.login.IAccountService", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/login/account/service", "login", null, -1, -2147483648));
  }
}
