// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host app's navigation bars of mini-app pages.
package com.taobao.windmill.service;

import android.content.Context;
import android.view.View;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.frame.INavBarFrame;
import com.taobao.windmill.bundle.container.frame.NavigatorBarAnimType;
import com.taobao.windmill.bundle.container.router.WMLPageModel;

/** Each setter answers whether the bar took the change. */
public interface IWMLNavBarService {
    INavBarBridge getNavBar(Context context, IWMLContext wmlContext, AppConfigModel.WindowModel window, WMLPageModel pageModel, View content);

    void onPageShown(INavBarBridge navBar, IWMLContext wmlContext);

    boolean setTitle(INavBarFrame navBar, String title);

    boolean setTitleIcon(INavBarFrame navBar, String iconUrl);

    /** "dark" or "light" text. */
    boolean setNavBarTextStyle(INavBarFrame navBar, String style);

    boolean setNavBarBg(INavBarFrame navBar, String imageUrl);

    boolean setNavBarBgColor(INavBarFrame navBar, String color);

    void resetNavBarBg(INavBarFrame navBar);

    boolean showNavBar(INavBarBridge navBar, NavigatorBarAnimType animType);

    boolean hideNavBar(INavBarBridge navBar, NavigatorBarAnimType animType);

    boolean addLeftButton(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String iconUrl, View.OnClickListener listener);

    boolean addLeftText(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String text, View.OnClickListener listener);

    boolean addRightButton(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String iconUrl, View.OnClickListener listener);

    boolean addRightText(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String text, View.OnClickListener listener);

    /** The kind of bar the service makes and sets titles on. */
    int getType();

    void setType(int type);
}
