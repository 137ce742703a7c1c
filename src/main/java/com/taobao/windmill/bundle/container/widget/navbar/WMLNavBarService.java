package com.taobao.windmill.bundle.container.widget.navbar;

import android.content.Context;
import android.view.View;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.service.IWMLNavBarService;

/** The navigation bars of mini-app pages, used unless the app registers its own service. */
public class WMLNavBarService implements IWMLNavBarService {

    @Override
    public INavBarBridge getNavBar(Context context, IWMLContext wmlContext, AppConfigModel.WindowModel window, WMLPageModel pageModel, View content) {
        WMLNavBar navBar = new WMLNavBar(context);
        navBar.setWindow(window);
        return navBar;
    }

    @Override
    public void onPageShown(INavBarBridge navBar, IWMLContext wmlContext) {
        if (navBar instanceof WMLNavBar && ((WMLNavBar) navBar).getTitle().length() == 0 && wmlContext.getAppInfo() != null
                && wmlContext.getAppInfo().appInfo != null) {
            ((WMLNavBar) navBar).setTitle(wmlContext.getAppInfo().appInfo.appName);
        }
    }

    @Override
    public void setTitle(INavBarBridge navBar, String title) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).setTitle(title);
        }
    }

    @Override
    public void setNavBarTextStyle(INavBarBridge navBar, String style) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).setTextStyle(style);
        }
    }
}
