package com.microsoft.clarity.wj0;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.taobao.windmill.bridge.ExecuteCallback;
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
 * The base of a running mini app: its id (a_13, registered with the runtime hk0.a), its page renderers
 * by page id (a_10), its app info (b_4), its worker (a_11, whose scripts the bridge manager's engine runs
 * when one is loaded) and its listeners. Events reach a page as a message to its renderer, and the
 * worker; the app's and the pages' lifecycle reach the pages as events of the same name. A bridge call of
 * a page goes to that page's renderer, the worker's to the app's own invoke manager; a message from the
 * worker goes to the page its "target" names.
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
    public final WeakReference<com.microsoft.clarity.fj0.WMLPerfLog> a_12;
    public PerformanceAnalysis a_9;
    public Worker a_11;
    public String a_14;
    /** The script framework the app is written for ("vue", "rax", "webview" ...). */
    public String appType;

    private WMLFetchListener fetchListener;
    public AppWorker.WorkerStateListener workerStateListener;
    private WMLAPIValidateProcessor validateProcessor;

    public a(Context context, WeakReference<com.microsoft.clarity.fj0.WMLPerfLog> tracer) {
        a_8 = context;
        a_12 = tracer;
        com.microsoft.clarity.hk0.a.f().e(this);
        onAppInstanceCreate(context);
    }

    public abstract AppBridgeInvokerManager getInvokeManager();

    /** The page renderers by page id. */
    public Map<String, AppRenderer> f() {
        return a_10;
    }

    /** Told that the page of the id is hidden. */
    public void g(String pageId) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null && renderer.getInvokeManager() != null) {
            renderer.getInvokeManager().onPageHide();
        }
    }

    @Override
    public String getInstanceId() {
        return a_13;
    }

    @Override
    public void closePage(String pageId) {
        AppRenderer renderer = pageId == null ? null : a_10.remove(pageId);
        if (renderer != null) {
            renderer.destroy();
        }
    }

    @Override
    public void terminate() {
        if (a_11 != null) {
            a_11.terminate();
        }
        for (AppRenderer renderer : a_10.values()) {
            renderer.destroy();
        }
        a_10.clear();
        if (getInvokeManager() != null) {
            getInvokeManager().onDestroy();
        }
        com.microsoft.clarity.hk0.a.f().i(this);
        com.microsoft.clarity.fj0.a.j().f(a_13);
    }

    /** A message from the worker: to the page its "target" names (none, or "AppWorker": the worker's own). */
    @Override
    public void handlePostMessage(String message) {
        if (message == null) {
            return;
        }
        String target = JSONObject.parseObject(message).getString("target");
        if (!android.text.TextUtils.isEmpty(target) && !"AppWorker".equals(target)) {
            AppRenderer renderer = getPageRenderer(target);
            if (renderer != null) {
                renderer.onMessage(message);
            } else {
                Log.e(TAG, "renderer not existed: " + target);
            }
        }
    }

    @Override
    public void createPage(WMLPageObject pageObject, AppRenderer renderer) {
        pageObject.pageId = renderer.getPageId();
        if (renderer instanceof AbsAppRenderer) {
            ((AbsAppRenderer) renderer).mInstanceId = a_13;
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
        // the worker, when an engine runs it, hears the page's events too
        Map<String, Object> workerMessage = new HashMap<>();
        workerMessage.put("type", "event");
        workerMessage.put("event", event.a);
        workerMessage.put("data", event.b);
        com.microsoft.clarity.fj0.a.j().o(a_13, pageId, workerMessage);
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
        Map<String, Object> extra = new HashMap<>(b_4);
        extra.put("appPath", appPath);
        startContext(appId, a_13, extra, callback);
    }

    @Override
    public void startPluginContext(String appId, String contextId, String contextPath, LaunchCallback callback) {
        a_14 = a_14 == null ? appId : a_14;
        Map<String, Object> extra = new HashMap<>(b_4);
        extra.put("pluginId", appId);
        extra.put("appPath", contextPath);
        startContext(appId, contextId, extra, callback);
    }

    /**
     * The app's context starts in the engine that runs its worker, told through the callback. Without an
     * engine whose framework is loaded the app runs in its pages alone, and is started at once.
     */
    private void startContext(final String appId, String contextId, Map<String, Object> extra, final LaunchCallback callback) {
        if (!com.microsoft.clarity.fj0.a.j().n()) {
            if (callback != null) {
                callback.onCompleted();
            }
            return;
        }
        com.microsoft.clarity.fj0.a.j().bridge.createAppContext(contextId, appType, extra, new ExecuteCallback() {
            @Override
            public void afterExecute(boolean success) {
                if (callback == null) {
                    return;
                }
                if (success) {
                    callback.onCompleted();
                } else {
                    callback.onFailed(appId, "the app's context failed to start");
                }
            }
        });
    }

    /** The JS API modules are those the runtime registered when it started; the worker is told their names. */
    @Override
    public void registerAvailableModules() {
        com.microsoft.clarity.gj0.b.f().h(a_8);
        b_4.put("availableModules", com.microsoft.clarity.jk0.a.c(a_8));
    }

    @Override
    public void registerExtraModulesMapping() {
        b_4.put("modulesMapping", new HashMap<>(com.microsoft.clarity.jk0.d.scopeApiNames));
    }

    /** The worker's scripts run in the bridge manager's engine; without one (no framework loaded) a web app's script runs in its pages. */
    @Override
    public void initCommonWorker(String js, String name) {
        worker().load(name, js);
    }

    @Override
    public void initDSLWorker(String js, String name) {
        worker().load(name, js);
    }

    @Override
    public void initModuleApi(String js, String name) {
        worker().load(name, js);
    }

    private Worker worker() {
        if (a_11 == null) {
            a_11 = new Worker();
        }
        return a_11;
    }

    /** A call of the page (or, for no page of that id, of the worker) to the bridge "module.method". */
    @Override
    public Object dispatchInvokeBridge(String params, String pageId, String bridgeName) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null && renderer.getInvokeManager() != null) {
            return renderer.invokeBridge(bridgeName, params);
        }
        return getInvokeManager().invokeBridge(bridgeName, params);
    }

    /** A bridge call of the worker; its scope (a page id, else the worker) chooses the invoke manager. */
    @Override
    public void handleWorkerNotification(com.microsoft.clarity.ek0.a message) {
        AppRenderer renderer = getPageRenderer(message.a);
        AppBridgeInvokerManager manager = renderer != null && renderer.getInvokeManager() != null ? renderer.getInvokeManager() : getInvokeManager();
        manager.invokeBridge(message);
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
        if (a_9 != null) {
            a_9.commitBridgeInvoke(apiName, stage, status == null ? "" : status.statusText(), errorMsg == null ? "" : errorMsg);
        }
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

    /** The app's worker: the scripts loaded into the engine for this app, in order; ended by terminate. */
    public class Worker implements AppWorker {
        public final Map<String, String> scripts = new java.util.LinkedHashMap<>();
        public boolean terminated;

        void load(final String name, String js) {
            if (terminated || js == null) {
                return;
            }
            scripts.put(name, js);
            if (!com.microsoft.clarity.fj0.a.j().n()) {
                Log.d(TAG, "no script engine, " + name + " not run");
                return;
            }
            Map<String, Object> framework = new HashMap<>();
            framework.put(name, js);
            com.microsoft.clarity.fj0.a.j().bridge.initAppFramework(a_13, appType, name, framework, new ExecuteCallback() {
                @Override
                public void afterExecute(boolean success) {
                    if (!success && workerStateListener != null) {
                        workerStateListener.onError("WORKER_INIT_FAILED", name);
                    }
                }
            });
        }

        @Override
        public void terminate() {
            terminated = true;
            scripts.clear();
        }
    }
}
