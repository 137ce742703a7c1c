package com.taobao.windmill.bundle.container.core;

import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.Router;

import java.util.Map;

/** The host of a running mini app (its activity), as pages and JS APIs reach it. */
public interface IWMLContext {
    Router getRouter();

    AppInfoModel getAppInfo();

    /** The navigation bar of the page shown, or null. */
    INavBarBridge getCurrentNavBar();

    void setNavigationBarMenu(Map<String, Object> menu);

    void setActionSheet(Map<String, Object> actionSheet);

    void setDrawerInfo(Map<String, Object> drawerInfo);
}
