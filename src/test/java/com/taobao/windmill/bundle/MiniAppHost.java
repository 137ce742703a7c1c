package com.taobao.windmill.bundle;

import androidx.fragment.app.FragmentActivity;

import com.taobao.windmill.bundle.container.context.IWMLContext;
import com.taobao.windmill.bundle.container.core.AppInfoModel;
import com.taobao.windmill.bundle.container.core.WMLAppManifest;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.PageRouter;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.util.Map;

/** A mini app's activity as its router's pages and the container's JS APIs reach it. */
public class MiniAppHost extends FragmentActivity implements IWMLContext {
    public final AppInfoModel appInfo = new AppInfoModel();
    public PageRouter router;
    public Map<String, Object> menu;
    public WMLAppManifest manifest;
    public com.microsoft.clarity.pj0.c fileLoader;
    public boolean appValid = true;
    public AppInstance runtimeInstance;
    public int rendered;
    private final com.microsoft.clarity.uj0.a timingLogger = new com.microsoft.clarity.uj0.a(3, "MiniAppHost");

    @Override
    public PageRouter getRouter() {
        return router;
    }

    @Override
    public String getAppId() {
        return appInfo.appInfo == null ? null : appInfo.appInfo.appId;
    }

    @Override
    public com.taobao.windmill.bundle.container.core.AppCodeModel getAppCode() {
        return null;
    }

    @Override
    public com.taobao.windmill.bundle.container.launcher.JobLauncher getAppLauncher() {
        return null;
    }

    @Override
    public WMLAppManifest getManifest() {
        return manifest;
    }

    @Override
    public AppInstance getRuntimeInstance() {
        return runtimeInstance;
    }

    @Override
    public com.microsoft.clarity.pj0.c getFileLoader() {
        return fileLoader;
    }

    @Override
    public com.microsoft.clarity.uj0.a getTimingLogger() {
        return timingLogger;
    }

    @Override
    public long getAppPerfInitTime() {
        return 0;
    }

    @Override
    public String getFirstPageCode() {
        return null;
    }

    @Override
    public boolean isAppJsJobFinish() {
        return false;
    }

    @Override
    public String buildBundleUrl(String path, boolean isFirstPage) {
        return path;
    }

    @Override
    public String getDataPrefetchUrl() {
        return null;
    }

    @Override
    public void setAppValid(boolean valid) {
        appValid = valid;
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void onRenderSuccess() {
        rendered++;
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

    @Override
    public void putLocalStorage(String key, Object data) {
    }

    @Override
    public String getTraceId() {
        return null;
    }

    public void putMemoryStorage(String key, Object data) {
    }

    public Object getLocalStorage(String key) {
        return null;
    }

    public Object getMemoryStorage(String key) {
        return null;
    }

    public void sendGlobalEvent(com.microsoft.clarity.xj0.a event) {
    }

    public com.microsoft.clarity.fj0.WMLPerfLog addPerLog(String stage) {
        return null;
    }

    public int getBackStackCount() {
        return router.getBackStackCount();
    }

    public String getBundleUrl(String path) {
        return buildBundleUrl(path, false);
    }

    public Map<String, Object> getActionSheet() {
        return null;
    }

    public Map<String, Object> getDrawerInfo() {
        return null;
    }

    public Map<String, Object> getNavigationBarMenu() {
        return menu;
    }

    public void addShareInfo(String name, com.taobao.windmill.bundle.container.common.ShareInfoModel info) {
    }

    public com.taobao.windmill.bundle.container.common.ShareInfoModel findShareInfo(String name) {
        return null;
    }

    public com.taobao.windmill.bundle.container.common.ShareInfoModel getShareInfo(String name) {
        return null;
    }

    public boolean isRecentlyInit() {
        return false;
    }

    public void setRecentlyInit(boolean recentlyInit) {
    }
}
