package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.global.seller.center.foundation.login.AccountService;
import com.global.seller.center.foundation.session.SessionManager;
import com.oblaren.sellercenter.ComponentService;
import com.oblaren.sellercenter.LoginService;

import java.util.Map;

/**
 * Registers the login module's services under group "login": the login service, the session and
 * the signed-in accounts.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/login", RouteMeta.build(RouteType.PROVIDER, LoginService.class, "/app/login", "login", null, -1, -2147483648));
    atlas.put("/app/component", RouteMeta.build(RouteType.PROVIDER, ComponentService.class, "/app/component", "login", null, -1, -2147483648));
    atlas.put("/login/session", RouteMeta.build(RouteType.PROVIDER, SessionManager.class, "/login/session", "login", null, -1, -2147483648));
    atlas.put("/login/account/service", RouteMeta.build(RouteType.PROVIDER, AccountService.class, "/login/account/service", "login", null, -1, -2147483648));
  }
}
