package com.taobao.windmill.rt.render;

import android.content.Context;
import android.view.View;

import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.util.PerformanceAnalysis;

/** Renders one page of a running mini app. */
public interface AppRenderer {

    /** Takes the messages the app's worker sends a page. */
    interface MessageReceiver {
        void onMessage(Object message);
    }

    /** Told how a page's rendering goes, by page id; fetchLocal gives a local copy of a resource the page loads. */
    interface RenderListener {
        void onRenderSuccess(String pageId, View rootView, int viewWidth, int viewHeight, Object... extraData);

        void onRenderError(String pageId, String errorCode, String errorInfo);

        void onException(String pageId, String exceptionCode, String exceptionInfo);

        void onRefreshSuccess(String pageId, int width, int height);

        void onAddView(View view);

        void onTitleChanged(String pageId, String title);

        String fetchLocal(String originalUrl, AppInstance.WMLocalResType type);

        void onUCError(String pageId, String errorCode, String errorInfo);
    }

    String getPageId();

    void createRenderContainer();

    void render(RenderListener listener);

    void setRenderListener(RenderListener listener);

    void renderReady();

    View getRootView();

    void setContext(Context context);

    void onMessage(Object message);

    /** Calls the bridge "module.method" for the page with the call's JSON. */
    Object invokeBridge(String method, String params);

    AppBridgeInvokerManager getInvokeManager();

    boolean isActive();

    void setActive(boolean active);

    void registerPagePerformance(PerformanceAnalysis performanceAnalysis);

    void destroy();
}
