package com.microsoft.clarity.wj0;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fj0.b;
import com.taobao.windmill.bridge.ExecuteCallback;
import com.taobao.windmill.bridge.IWMLBridge;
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The base of a running mini app: its instance id (a_13, registered with the runtime hk0.a), its pages'
 * renderers by page id (a_10), its worker (a_11, whose scripts the bridge manager's engine runs), its
 * extra values (b_4: app id, key, trace id ...) and its performance hooks (a_9). Bridge calls of a page
 * go to that page's renderer, the worker's to the app's own invoke manager; a message from the worker
 * goes to the page its "target" names. Lifecycle and page events go to the worker as messages.
 */
public abstract class a implements AppInstance {
    private static final String TAG = "AppInstance";
    private static final AtomicInteger ids = new AtomicInteger();
    /** The kind of each running app by instance id (2: web view). */
    public static final Map<String, Integer> c_3 = new HashMap<>();

    public final String a_13 = "wml_app_" + ids.incrementAndGet();
    public final Map<String, AppRenderer> a_10 = new LinkedHashMap<>();
    public final Map<String, Object> b_4 = new HashMap<>();
    public PerformanceAnalysis a_9;
    public Worker a_11;
    public Context context;
    public WeakReference<b> tracer;
    /** The script framework the app is written for ("vue", "rax", "webview" ...). */
    public String appType;
    public WMLFetchListener fetchListener;
    public AppWorker.WorkerStateListener workerStateListener;
    public WMLAPIValidateProcessor validateProcessor;

    public a(Context context, WeakReference<b> tracer) {
        this.context = context;
        this.tracer = tracer;
        com.microsoft.clarity.hk0.a.f().e(this);
        onAppInstanceCreate(context);
    }

    /** The invoke manager of the app's worker. */
    public abstract AppBridgeInvokerManager getInvokeManager();

    /** The pages' renderers by page id. */
    public Map<String, AppRenderer> f() {
        return a_10;
    }

    /** The page is hidden. */
    public void g(String pageId) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null && renderer.getInvokeManager() != null) {
            renderer.getInvokeManager().onPageHide();
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getInstanceId() {
        return a_13;
    }

    @Override
    public String getCurrentAppId() {
        return (String) b_4.get("appId");
    }

    @Override
    public void createPage(WMLPageObject pageObject, AppRenderer renderer) {
        if (renderer instanceof com.microsoft.clarity.wj0.b) {
            com.microsoft.clarity.wj0.b page = (com.microsoft.clarity.wj0.b) renderer;
            page.mInstanceId = a_13;
            if (!page.mRenderContainerCreated) {
                page.createRenderContainer();
            }
        }
        pageObject.pageId = renderer.getPageId();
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
    public void closePage(String pageId) {
        AppRenderer renderer = pageId == null ? null : a_10.remove(pageId);
        if (renderer != null) {
            renderer.destroy();
        }
    }

    /** The event goes to the worker, from the page (or from the app, with an empty page id). */
    @Override
    public void sendEvent(String pageId, com.microsoft.clarity.xj0.a event) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", "event");
        message.put("event", event.a);
        message.put("data", event.b);
        message.put("origin", TextUtils.isEmpty(pageId) ? null : pageId);
        com.microsoft.clarity.fj0.a.j().o(a_13, pageId, message);
    }

    @Override
    public void sendGlobalEvent(com.microsoft.clarity.xj0.a event) {
        sendEvent(null, event);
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

    /** A call of the page (or, for another page id, of the worker) to the bridge "module.method". */
    @Override
    public Object dispatchInvokeBridge(String params, String pageId, String bridgeName) {
        AppRenderer renderer = getPageRenderer(pageId);
        if (renderer != null) {
            return renderer.invokeBridge(bridgeName, params);
        }
        return getInvokeManager() == null ? null : getInvokeManager().invokeBridge(bridgeName, params);
    }

    /** A message from the worker: to the page its "target" names, else (no target, "AppWorker") kept by the worker. */
    @Override
    public void handlePostMessage(String message) {
        if (message == null) {
            return;
        }
        JSONObject msg = JSON.parseObject(message);
        String target = msg.getString("target");
        if (!TextUtils.isEmpty(target) && !"AppWorker".equals(target)) {
            AppRenderer renderer = getPageRenderer(target);
            if (renderer != null) {
                renderer.onMessage(message);
            } else {
                Log.e(TAG, "renderer not existed: " + target);
            }
        }
    }

    /** A bridge call of the worker; its scope (a page id, else the worker) chooses the invoke manager. */
    @Override
    public void handleWorkerNotification(com.microsoft.clarity.ek0.a call) {
        AppRenderer renderer = getPageRenderer(call.a);
        AppBridgeInvokerManager manager = renderer != null ? renderer.getInvokeManager() : getInvokeManager();
        if (manager != null) {
            manager.invokeBridge(call);
        }
    }

    @Override
    public ActivityLifecycleProxy getActivityLifecycleProxy() {
        return getInvokeManager();
    }

    @Override
    public AppLifecycleProxy getAppLifecycleProxy() {
        return new AppLifecycleProxy() {
            @Override
            public void onAppLaunch(Object options) {
                lifecycle("appLaunch", null, options);
            }

            @Override
            public void onAppShow(Object options) {
                lifecycle("appShow", null, options);
            }

            @Override
            public void onAppHide(Object options) {
                lifecycle("appHide", null, options);
            }

            @Override
            public void onAppError(Object options) {
                lifecycle("appError", null, options);
            }

            @Override
            public void onAppPageNotFound(Object options) {
                lifecycle("pageNotFound", null, options);
            }

            @Override
            public void onPageLoad(String page, Object options) {
                lifecycle("pageLoad", page, options);
            }

            @Override
            public void onPageReady(String page, Object options) {
                lifecycle("pageReady", page, options);
            }

            @Override
            public void onPageShow(String page, Object options) {
                lifecycle("pageShow", page, options);
            }

            @Override
            public void onPageHide(String page, Object options) {
                lifecycle("pageHide", page, options);
            }

            @Override
            public void onPageUnload(String page, Object options) {
                lifecycle("pageUnload", page, options);
            }

            @Override
            public void onPagePullDownRefresh(String page, Object options) {
                lifecycle("pagePullDownRefresh", page, options);
            }
        };
    }

    private void lifecycle(String name, String page, Object options) {
        com.microsoft.clarity.xj0.a event = com.microsoft.clarity.xj0.a.a().d(name).c("options", options);
        sendEvent(page, event);
    }

    /** Starts the app in the worker: its context with the app's values; told through the callback. */
    @Override
    public void startApplication(final String appId, String appPath, final LaunchCallback callback) {
        Map<String, Object> extra = new HashMap<>(b_4);
        extra.put("appPath", appPath);
        startContext(appId, a_13, extra, callback);
    }

    @Override
    public void startPluginContext(String appId, String contextId, String contextPath, LaunchCallback callback) {
        Map<String, Object> extra = new HashMap<>(b_4);
        extra.put("pluginId", appId);
        extra.put("appPath", contextPath);
        startContext(appId, contextId, extra, callback);
    }

    private void startContext(final String appId, String contextId, Map<String, Object> extra, final LaunchCallback callback) {
        IWMLBridge bridge = com.microsoft.clarity.fj0.a.j().bridge;
        if (!com.microsoft.clarity.fj0.a.j().n()) {
            if (callback != null) {
                callback.onFailed(appId, "the script engine is not loaded");
            }
            return;
        }
        bridge.createAppContext(contextId, appType, extra, new ExecuteCallback() {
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

    @Override
    public void registerAvailableModules() {
        b_4.put("availableModules", com.microsoft.clarity.jk0.a.c(context));
    }

    @Override
    public void registerExtraModulesMapping() {
        b_4.put("modulesMapping", new HashMap<>(com.microsoft.clarity.jk0.d.scopeApiNames));
    }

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

    @Override
    public void setFetchListener(WMLFetchListener listener) {
        this.fetchListener = listener;
    }

    @Override
    public WMLFetchListener getFetchListener() {
        return fetchListener;
    }

    @Override
    public void setWorkerStateListener(AppWorker.WorkerStateListener listener) {
        this.workerStateListener = listener;
    }

    @Override
    public WMLAPIValidateProcessor getValidateProcessor() {
        return validateProcessor;
    }

    @Override
    public void registerValidateProcessor(WMLAPIValidateProcessor processor) {
        this.validateProcessor = processor;
    }

    @Override
    public void commitBridgeInvokeUT(@NonNull String apiName, @NonNull String stage, @Nullable Status status, @Nullable String errorMsg) {
        if (a_9 != null) {
            a_9.commitBridgeInvoke(apiName, stage, status == null ? "" : status.statusText(), errorMsg == null ? "" : errorMsg);
        }
    }

    @Override
    public void registerPagePerformanceUT(PerformanceAnalysis pageAnalysis) {
        this.a_9 = pageAnalysis;
    }

    /** The app's worker: the scripts loaded into the engine for this app, in order; ended by terminate. */
    public class Worker implements AppWorker {
        public final Map<String, String> scripts = new LinkedHashMap<>();
        public boolean terminated;

        void load(final String name, String js) {
            if (terminated || js == null) {
                return;
            }
            scripts.put(name, js);
            if (!com.microsoft.clarity.fj0.a.j().n()) {
                Log.e(TAG, "no script engine, " + name + " not run");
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
