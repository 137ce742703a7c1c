/*
 * Runs a web-based app instance. It keeps a map from page id to renderer, and it builds one
 * renderer per page, tied to the shared page-performance object and to the configured renderer
 * host factory. Posted messages go either to the renderer named by their target or to the app
 * worker. onAppInstanceCreate must run before page hides or bridge work, because it creates the
 * invoke manager those paths use. terminate tears down in a fixed order: the object in a_11, every
 * renderer, the invoke manager, and then the hand-off of this instance and its id to shared
 * singletons.
 */
package com.taobao.windmill.rt.web.app;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.wj0.a;
import com.taobao.weaver.prefetch.WMLPrefetch;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.web.render.WebRendererHostFactory;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Map;

public class WVAppInstance extends a {

    public static final String LOG_TAG = "WVAppInstance";

    public AppBridgeInvokerManager invokeManager;

    public com.microsoft.clarity.lk0.a dummySDKInstance;

    public TitleChangeListener titleChangeListener = null;

    public WebRendererHostFactory rendererHostFactory;


    /**
     * The instance only stores this listener; other code reads it back through
     * getTitleChangeListener.
     */
    public interface TitleChangeListener {
        void onTitleChanged(String title, String appId);//回调方法
    }

    public WVAppInstance(Context context) {
        this(context, null);
    }

    public WVAppInstance(Context context, WeakReference<WMLPerfLog> contextRef) {
        super(context, contextRef);
        // Records this instance's id in the base class's shared static table c_3, so each
        // constructed instance is entered there.
        a.c_3.put(a_13, 2);
    }

    @Override
    public String getInstanceId() {
        return a_13;
    }

    @Override
    public AppBridgeInvokerManager getInvokeManager() {
        return invokeManager;
    }

    @Override
    public com.microsoft.clarity.lk0.a getDummySDKInstance() {
        return dummySDKInstance;
    }

    @Override
    public Map<String, AppRenderer> f() {
        return a_10;
    }


    @Override
    public void closePage(String pageId) {
        // The renderer is removed from the map before it is destroyed, so a later lookup by the
        // same id finds nothing. A null map, a null id or an unknown id leaves everything
        // unchanged.
        if (null != a_10) {
            if (pageId != null) {
                AppRenderer renderer = a_10.remove(pageId);
                if (renderer != null) {
                    renderer.destroy();
                }
            }
        }
    }

    @Override
    public AppRenderer createRenderer(Context context, WMLPageObject pageObject) {
        // Each call builds a fresh renderer. Passing a_9 makes every page report into the same
        // performance object, and the host factory is null unless setRendererHostFactory was
        // called first.
        com.microsoft.clarity.ok0.a g = new com.microsoft.clarity.ok0.a(context, pageObject);
        g.registerPagePerformance(a_9);
        g.c(rendererHostFactory);
        g.setActive(true);
        return g;
    }

    @Override
    public void g(String pageId) {
        // The page id is ignored, so a hide of any page goes to the single invoke manager, which
        // stays null until onAppInstanceCreate has run.
        invokeManager.onPageHide();
    }

    @Override
    public void createPage(WMLPageObject pageObject, AppRenderer renderer) {
        super.createPage(pageObject, renderer);
        sendBeforePageCreateEvent(renderer.getPageId(), pageObject);
        // Only non-first pages are prefetched, and a non-empty path returned by prefetch replaces
        // the page's own path before it loads.
        if(!pageObject.firstLoad) {
            //启动页不进行预渲染
            String interruptedPath = WMLPrefetch.getInstance().prefetch(pageObject.path, Collections.emptyMap());
            if(!TextUtils.isEmpty(interruptedPath)){
                pageObject.path = interruptedPath;
            }
        }
        if(pageObject.appInstance != null)
            pageObject.appInstance.setPerfLog("createViewStart");
        if(pageObject.appInstance != null)
            pageObject.appInstance.setPerfLog("pageStart");
    }


    /**
     * The event carries the route as pageName and the renderer's page id as clientId, and it is
     * sent to that same page.
     */
    public final void sendBeforePageCreateEvent(String pageId,WMLPageObject pageObject){
        com.microsoft.clarity.xj0.a performanceEvent=com.microsoft.clarity.xj0.a.a();
        performanceEvent.d("beforePageCreate");
        performanceEvent.c("pageName",pageObject.route);
        performanceEvent.c("clientId",pageId);
        sendEvent(pageId,performanceEvent);
    }

    @Override
    public void handlePostMessage(String messageObject) {
        if (null != messageObject) {
            JSONObject msgObj = JSON.parseObject(messageObject);
            String target = msgObj.getString("target");
            // For example, a message {"target":"page1"} is passed as the raw string to renderer
            // page1's onMessage. An empty or missing target, or the target "AppWorker", goes to
            // the worker handler instead.
            if (!TextUtils.isEmpty(target) && !"AppWorker".equals(target)) {
                AppRenderer renderer = getPageRenderer(target);
                if (renderer != null) {
                    renderer.onMessage(messageObject);
                } else {
                    Log.e(LOG_TAG, "renderer not existed: " + target);
                }
            } else {
                handleAppWorkerMessage(messageObject);
            }
        }
    }

    // 如果WorkerMessage
    public final void handleAppWorkerMessage(Object messageObject) {

    }

    @Override
    public void onAppInstanceCreate(Context ctx) {
        // Both fields stay null until this runs, because the constructors do not create them.
        dummySDKInstance = new com.microsoft.clarity.lk0.a(ctx);
        // The invoke manager is named "AppWorker", the same target name that handlePostMessage
        // treats as the worker.
        invokeManager = new com.microsoft.clarity.nk0.a(this, "AppWorker");
    }

    @Override
    public void terminate() {
        if (a_11 != null) {
            a_11.terminate();
        }
        if (a_10 != null) {
            // Every renderer is destroyed before the map is cleared, so none is left in the map
            // after teardown.
            for (AppRenderer r : a_10.values()) {
                r.destroy();
            }
            a_10.clear();
        }
        if (invokeManager != null) {
            invokeManager.onDestroy();
        }
        // These last two calls hand this instance and its id to shared singletons, once the local
        // teardown is done.
        com.microsoft.clarity.hk0.a.f().i(this);
        com.microsoft.clarity.fj0.a.j().f(a_13);
    }

    public TitleChangeListener getTitleChangeListener() {
        return titleChangeListener;
    }

    public void setTitleChangeListener(TitleChangeListener titleChangeListener) {
        this.titleChangeListener = titleChangeListener;
    }

    public void setRendererHostFactory(WebRendererHostFactory rendererHostFactory) {
        this.rendererHostFactory = rendererHostFactory;
    }
}
