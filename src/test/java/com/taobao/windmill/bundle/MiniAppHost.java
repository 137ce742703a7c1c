package com.taobao.windmill.bundle;

import androidx.fragment.app.FragmentActivity;

import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;

import java.util.Map;

/** A mini app's activity as its router's pages and the container's JS APIs reach it. */
public class MiniAppHost extends FragmentActivity implements IWMLContext {
    public final AppInfoModel appInfo = new AppInfoModel();
    public PageRouter router;
    public Map<String, Object> menu;

    @Override
    public PageRouter getRouter() {
        return router;
    }

    @Override
    public AppInfoModel getAppInfo() {
        return appInfo;
    }

    @Override
    public INavBarBridge getCurrentNavBar() {
        return router.getCurrentFragment() == null ? null : ((WMLBaseFragment) router.getCurrentFragment()).getNavBar();
    }

    @Override
    public void setNavigationBarMenu(Map<String, Object> menu) {
        this.menu = menu;
    }

    @Override
    public void setActionSheet(Map<String, Object> actionSheet) {
    }

    @Override
    public void setDrawerInfo(Map<String, Object> drawerInfo) {
    }
}
