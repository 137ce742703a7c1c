package com.microsoft.clarity.wj0;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bridge.WMLAPIValidateProcessor;
import com.taobao.windmill.module.base.Status;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.worker.AppWorker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of a running mini app: its id (a_13), its page renderers by page id (a_10), its app
 * info (b_4) and its listeners. Events reach a page as a message to its renderer; the app's and
 * the pages' lifecycle reach the pages as events of the same name.
 */
public abstract class a implements AppInstance {
    private static final String TAG = "AppInstance";
    private static final AtomicInteger ID_GENERATOR = new AtomicInteger();

    /** The kind of each instance by id (2: web). */
    public static final Map<String, Integer> c_3 = new ConcurrentHashMap<>();

    public final String a_13 = "wml_app_" + ID_GENERATOR.getAndIncrement();
    public final Map<String, AppRenderer> a_10 = new ConcurrentHashMap<>();
    public final Map<String, Object> b_4 = new HashMap<>();
    public final Context a_8;
    public final WeakReference<com.microsoft.clarity.fj0.b> a_12;
    public PerformanceAnalysis a_9;
    public AppWorker a_11;
    public String a_14;

    private WMLFetchListener fetchListener;
    private AppWorker.WorkerStateListener workerStateListener;
    private WMLAPIValidateProcessor validateProcessor;

    public a(Context context, WeakReference<com.microsoft.clarity.fj0.b> tracer) {
        a_8 = context;
        a_12 = tracer;
        onAppInstanceCreate(context);
    }

    public abstract AppBridgeInvokerManager getInvokeManager();

    /** The page renderers by page id. */
    public abstract Map<String, AppRenderer> f();

    /** Told that the page of the id is hidden. */
    public abstract void g(String pageId);

    @Override
    public void createPage(WMLPageObject pageObject, AppRenderer renderer) {
        pageObject.pageId = renderer.getPageId();
        if (renderer instanceof b) {
            ((b) renderer).mInstanceId = a_13;
        }
        a_10.put(renderer.getPageId(), renderer);
    }

    @Override
    public AppRenderer getPageRenderer(String pageId) {
        return pageId == null ? null : a_10.get(pageId);
    }

    @Override
    public void setPageActive(String pageId, boolean active) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null) {
            renderer.setActive(active);
        }
        if (!active) {
            g(pageId);
        }
    }

    @Override
    public void sendEvent(String pageId, com.microsoft.clarity.xj0.a event) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null) {
            JSONObject message = new JSONObject();
            message.put("target", pageId);
            message.put("event", event.a);
            message.put("data", event.b);
            renderer.onMessage(message.toJSONString());
        }
    }

    @Override
    public void sendGlobalEvent(com.microsoft.clarity.xj0.a event) {
        for (String pageId : a_10.keySet()) {
            sendEvent(pageId, event);
        }
    }

    @Override
    public Context getContext() {
        return a_8;
    }

    @Override
    public String getCurrentAppId() {
        return a_14 != null ? a_14 : (String) b_4.get("appId");
    }

    @Override
    public void startApplication(String appId, String appPath, LaunchCallback callback) {
        a_14 = appId;
        if (callback != null) {
            callback.onCompleted();
        }
    }

    @Override
    public void startPluginContext(String appId, String contextId, String contextPath, LaunchCallback callback) {
        startApplication(appId, contextPath, callback);
    }

    /** The JS API modules are those the runtime registered when it started. */
    @Override
    public void registerAvailableModules() {
        com.microsoft.clarity.gj0.b.f().h(a_8);
    }

    @Override
    public void registerExtraModulesMapping() {
    }

    /** The worker's scripts need a script engine outside the web view, which this runtime lacks: a web app's script runs in its pages. */
    @Override
    public void initCommonWorker(String appId, String path) {
    }

    @Override
    public void initDSLWorker(String appId, String path) {
    }

    @Override
    public void initModuleApi(String appId, String path) {
    }

    @Override
    public Object dispatchInvokeBridge(String params, String pageId, String bridgeName) {
        return getInvokeManager().invokeBridge(bridgeName, params);
    }

    @Override
    public void handleWorkerNotification(com.microsoft.clarity.ek0.a message) {
        getInvokeManager().invokeBridge(message);
    }

    @Override
    public void setFetchListener(WMLFetchListener listener) {
        fetchListener = listener;
    }

    @Override
    public WMLFetchListener getFetchListener() {
        return fetchListener;
    }

    @Override
    public void setWorkerStateListener(AppWorker.WorkerStateListener listener) {
        workerStateListener = listener;
    }

    @Override
    public void registerValidateProcessor(WMLAPIValidateProcessor processor) {
        validateProcessor = processor;
    }

    @Override
    public WMLAPIValidateProcessor getValidateProcessor() {
        return validateProcessor;
    }

    @Override
    public void commitBridgeInvokeUT(@NonNull String apiName, @NonNull String stage, @Nullable Status status, @Nullable String errorMsg) {
        Log.d(TAG, apiName + " " + stage + " " + status + " " + errorMsg);
    }

    @Override
    public void registerPagePerformanceUT(PerformanceAnalysis pageAnalysis) {
        a_9 = pageAnalysis;
    }

    @Override
    public AppLifecycleProxy getAppLifecycleProxy() {
        return appLifecycle;
    }

    /** The app scope's bridge calls follow the activity. */
    @Override
    public ActivityLifecycleProxy getActivityLifecycleProxy() {
        return getInvokeManager();
    }

    private com.microsoft.clarity.xj0.a event(String name, Object options) {
        return com.microsoft.clarity.xj0.a.a().d(name).c("options", options);
    }

    private final AppLifecycleProxy appLifecycle = new AppLifecycleProxy() {
        public void onAppLaunch(Object options) { sendGlobalEvent(event("appLaunch", options)); }
        public void onAppShow(Object options) { sendGlobalEvent(event("appShow", options)); }
        public void onAppHide(Object options) { sendGlobalEvent(event("appHide", options)); }
        public void onAppError(Object options) { sendGlobalEvent(event("appError", options)); }
        public void onAppPageNotFound(Object options) { sendGlobalEvent(event("appPageNotFound", options)); }
        public void onPageLoad(String page, Object options) { sendEvent(page, event("pageLoad", options)); }
        public void onPageReady(String page, Object options) { sendEvent(page, event("pageReady", options)); }
        public void onPageShow(String page, Object options) { sendEvent(page, event("pageShow", options)); }
        public void onPageHide(String page, Object options) { sendEvent(page, event("pageHide", options)); }
        public void onPageUnload(String page, Object options) { sendEvent(page, event("pageUnload", options)); }
        public void onPagePullDownRefresh(String page, Object options) { sendEvent(page, event("pagePullDownRefresh", options)); }
    };
}
