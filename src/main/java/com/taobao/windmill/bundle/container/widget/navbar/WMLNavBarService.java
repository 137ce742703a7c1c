package com.taobao.windmill.bundle.container.widget.navbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.taobao.windmill.bundle.container.core.AppConfigModel;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.frame.INavBarFrame;
import com.taobao.windmill.bundle.container.frame.NavigatorBarAnimType;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.widget.WMLNavBar;
import com.taobao.windmill.service.IWMLNavBarService;

/**
 * The navigation bars of mini-app pages, used unless the app registers its own service. It takes titles,
 * text styles, colours and text items; images (title icons, backgrounds, icon buttons) it leaves, as it
 * fetches none.
 */
public class WMLNavBarService implements IWMLNavBarService {
    private int type;

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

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
    public boolean setTitle(INavBarFrame navBar, String title) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).setTitle(title);
            return true;
        }
        return false;
    }

    @Override
    public boolean setTitleIcon(INavBarFrame navBar, String iconUrl) {
        return false;
    }

    @Override
    public boolean setNavBarTextStyle(INavBarFrame navBar, String style) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).setTextStyle(style);
            return true;
        }
        return false;
    }

    @Override
    public boolean setNavBarBg(INavBarFrame navBar, String imageUrl) {
        return false;
    }

    @Override
    public boolean setNavBarBgColor(INavBarFrame navBar, String color) {
        if (navBar instanceof WMLNavBar) {
            try {
                ((WMLNavBar) navBar).setBackgroundColor(Color.parseColor(color));
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void resetNavBarBg(INavBarFrame navBar) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).resetBackground();
        }
    }

    @Override
    public boolean showNavBar(INavBarBridge navBar, NavigatorBarAnimType animType) {
        navBar.getContentView().setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public boolean hideNavBar(INavBarBridge navBar, NavigatorBarAnimType animType) {
        navBar.getContentView().setVisibility(View.GONE);
        return true;
    }

    @Override
    public boolean addLeftButton(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String iconUrl, View.OnClickListener listener) {
        return false;
    }

    @Override
    public boolean addLeftText(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String text, View.OnClickListener listener) {
        return addText(navBar, true, text, listener);
    }

    @Override
    public boolean addRightButton(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String iconUrl, View.OnClickListener listener) {
        return false;
    }

    @Override
    public boolean addRightText(INavBarBridge navBar, com.taobao.windmill.bundle.container.context.IWMLContext wmlContext, String text, View.OnClickListener listener) {
        return addText(navBar, false, text, listener);
    }

    private boolean addText(INavBarBridge navBar, boolean left, String text, View.OnClickListener listener) {
        if (navBar instanceof WMLNavBar) {
            ((WMLNavBar) navBar).addItem(left, text, listener);
            return true;
        }
        return false;
    }
}
