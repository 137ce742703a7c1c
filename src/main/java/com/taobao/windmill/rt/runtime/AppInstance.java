/*
 * Defines the runtime contract for a mini-app instance. It launches an app or plugin context and
 * reports completion through a callback. It creates and tracks page renderers by page id and
 * routes events and bridge calls coming from pages and workers. It also exposes proxies for app,
 * page and activity lifecycle events. Callers obtain the context, instance id and validation
 * processor from it, and register listeners for local resource fetches and worker state.
 */
package com.taobao.windmill.rt.runtime;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.clarity.ek0.a;
import com.taobao.windmill.bridge.WMLAPIValidateProcessor;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.rt.app.IDummyInstance;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.worker.AppWorker;

public interface AppInstance {

    /**
     * Kind of local resource passed to WMLFetchListener.fetchLocal alongside the file name.
     */
    enum WMLocalResType {
        image,
        json,
        jsonp,
        text,
        iconFont
    }

    /**
     * Hook for reading a local file by name and resource kind, returning a string result.
     */
    interface WMLFetchListener {
        String fetchLocal(String fileName, WMLocalResType resType);
    }

    /**
     * App-level and page-level lifecycle callbacks; the page callbacks also carry the page string
     * alongside opaque options.
     */
    interface AppLifecycleProxy {
        void onAppLaunch(Object options);
        void onAppShow(Object options);
        void onAppHide(Object options);
        void onAppError(Object options);
        void onAppPageNotFound(Object options);
        void onPageLoad(String page, Object options);
        void onPageReady(String page, Object options);
        void onPageShow(String page, Object options);
        void onPageHide(String page, Object options);
        void onPageUnload(String page, Object options);
        void onPagePullDownRefresh(String page, Object options);
    }

    /**
     * Host activity lifecycle and result callbacks; IWeexBridgeInvoke extends this, so bridge
     * handlers receive them too.
     */
    interface ActivityLifecycleProxy {
        void onActivityCreate();
        void onActivityResume();
        void onActivityPause();
        void onActivityStart();
        void onActivityStop();
        void onActivityDestroy();
        void onActivityResult(int requestCode, int resultCode, Intent data);
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * Reports the outcome of startApplication or startPluginContext.
     */
    public interface LaunchCallback {
        /**
         * called when launch init success
         */
        void onCompleted();
        /**
         * called when launch init failed
         */
        void onFailed(String appId, String msg);
    }

    AppLifecycleProxy getAppLifecycleProxy();

    ActivityLifecycleProxy getActivityLifecycleProxy();

    /**
     * The launch result comes back through the callback rather than a return value.
     */
    void startApplication(String appId, String appPath, LaunchCallback callback);

    /**
     * Like startApplication, but for a plugin context identified by contextId under the given app.
     */
    void startPluginContext(String appId, String contextId, String contextPath, LaunchCallback callback);

    void onAppInstanceCreate(Context context);

    Context getContext();
    String getInstanceId();
    IDummyInstance getDummySDKInstance();
    WMLAPIValidateProcessor getValidateProcessor();

    void registerAvailableModules();

    void registerExtraModulesMapping();

    /**
     * createRenderer builds a renderer for a page object; createPage pairs a page object with a
     * renderer.
     */
    void createPage(WMLPageObject pageObject, AppRenderer pageRenderer);
    AppRenderer createRenderer(Context context, WMLPageObject pageObject);

    /**
     * Looks up a renderer by the pageId carried in WMLPageObject.
     */
    AppRenderer getPageRenderer(String pageId);

    void setPageActive(String pageId, boolean active);
    void closePage(String pageId);
    /**
     * sendEvent targets one page by id, while sendGlobalEvent takes no page id.
     */
    void sendEvent(String pageId, com.microsoft.clarity.xj0.a event);
    void sendGlobalEvent(com.microsoft.clarity.xj0.a event);
    void terminate();

    /**
     * Routes a bridge call by name, with its raw string params and the calling page id, and
     * returns the call's result.
     */
    Object dispatchInvokeBridge(String params, String pageId, String bridgeName);

    void handlePostMessage(String params);

    void handleWorkerNotification(a message);

    void setFetchListener(WMLFetchListener listener);

    void setWorkerStateListener(AppWorker.WorkerStateListener listener);

    WMLFetchListener getFetchListener();
    void registerValidateProcessor(WMLAPIValidateProcessor processor);
    /**
     * apiName and stage must be non-null; status and errorMsg may be null.
     */
    void commitBridgeInvokeUT(@NonNull String apiName, @NonNull String stage, @Nullable Status status, @Nullable String errorMsg);
    String getCurrentAppId();

    void registerPagePerformanceUT(PerformanceAnalysis pageAnalysis);

    /**
     * Each worker initialiser takes the app id and a path.
     */
    void initCommonWorker(String appId, String path);

    void initDSLWorker(String appId, String path);

    void initModuleApi(String appId, String path);
}
