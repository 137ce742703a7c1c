package com.taobao.windmill.bundle.container.core;

import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLRouter;
import com.taobao.windmill.rt.runtime.AppInstance;

import java.util.Map;

/** The host of a running mini app (its activity), as pages and JS APIs reach it. */
public interface IWMLContext {
    WMLRouter getRouter();

    String getAppId();

    /** The launcher of the app's jobs. */
    com.taobao.windmill.bundle.container.launcher.JobLauncher getAppLauncher();

    /** The app's code: the URL it was opened with, read. */
    AppCodeModel getAppCode();

    WMLAppManifest getManifest();

    /** The app's running instance, or null before it runs. */
    AppInstance getRuntimeInstance();

    /** The reader of the app's package files. */
    com.microsoft.clarity.pj0.c getFileLoader();

    com.microsoft.clarity.uj0.a getTimingLogger();

    long getAppPerfInitTime();

    /** The first page's code when it was read ahead, else null. */
    String getFirstPageCode();

    boolean isAppJsJobFinish();

    String buildBundleUrl(String path, boolean isFirstPage);

    String getDataPrefetchUrl();

    void setAppValid(boolean valid);

    void hideProgress();

    void onRenderSuccess();

    AppInfoModel getAppInfo();

    /** The navigation bar of the page shown, or null. */
    INavBarBridge getCurrentNavBar();

    void setNavigationBarMenu(Map<String, Object> menu);

    void setActionSheet(Map<String, Object> actionSheet);

    void setDrawerInfo(Map<String, Object> drawerInfo);

    /** Keeps a value of the app ("config.json": its config) for its pages and JS APIs. */
    void putLocalStorage(String key, Object data);

    /** The launch's trace id. */
    String getTraceId();

    void putMemoryStorage(String key, Object data);

    Object getLocalStorage(String key);

    Object getMemoryStorage(String key);

    /** The page events the app's pages listen to, sent to all of them. */
    void sendGlobalEvent(com.microsoft.clarity.xj0.a event);

    /** Marks a stage of the app's launch on its tracer. */
    com.microsoft.clarity.fj0.WMLPerfLog addPerLog(String stage);

    int getBackStackCount();

    /** The URL a path of the app's package is loaded under. */
    String getBundleUrl(String path);

    Map<String, Object> getActionSheet();

    Map<String, Object> getDrawerInfo();

    Map<String, Object> getNavigationBarMenu();

    void addShareInfo(String name, com.taobao.windmill.bundle.container.common.ShareInfoModel info);

    com.taobao.windmill.bundle.container.common.ShareInfoModel findShareInfo(String name);

    com.taobao.windmill.bundle.container.common.ShareInfoModel getShareInfo(String name);

    /** True while the app was opened again lately (a page just re-made). */
    boolean isRecentlyInit();

    void setRecentlyInit(boolean recentlyInit);
}
