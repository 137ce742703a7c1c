// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's navigation bars of mini-app pages.
package com.taobao.windmill.service;

import android.content.Context;
import android.view.View;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

public interface IWMLNavBarService {
    INavBarBridge getNavBar(Context context, IWMLContext wmlContext, AppConfigModel.WindowModel window, WMLPageModel pageModel, View content);

    void onPageShown(INavBarBridge navBar, IWMLContext wmlContext);

    void setTitle(INavBarBridge navBar, String title);

    /** "dark" or "light" text. */
    void setNavBarTextStyle(INavBarBridge navBar, String style);
}
