package com.microsoft.clarity.ok0;

import android.content.Context;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.webview.IWVWebView;
import android.view.View;

import com.microsoft.clarity.wj0.AbsAppRenderer;
import com.taobao.windmill.rt.module.AppBridgeInvokerManager;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.util.PerformanceAnalysis;
import com.taobao.windmill.rt.web.app.WVWindmillPlugin;
import com.taobao.windmill.rt.web.render.WMLUCWebView;
import com.taobao.windmill.rt.web.render.WMLWebView;
import com.taobao.windmill.rt.web.render.WebRendererHostFactory;

/**
 * Renders one web page of a mini app in a web view (the host factory's, else a WMLUCWebView):
 * the page's message channel is its "WVWindmillPlugin" JS API, and the app's messages for the
 * page go to the web view.
 */
public class a extends AbsAppRenderer {
    public static final String CHANNEL_PLUGIN = "WVWindmillPlugin";

    private WebRendererHostFactory hostFactory;
    private WMLWebView webView;
    private boolean active;
    private PerformanceAnalysis performanceAnalysis;

    public a(Context context, WMLPageObject pageObject) {
        super(context, pageObject);
        mPageId = "web_page_" + mPageIdGenerator.getAndIncrement();
    }

    @Override
    public String getPageId() {
        return mPageId;
    }

    /** The factory of the web view, or null for a WMLUCWebView. */
    public void c(WebRendererHostFactory factory) {
        hostFactory = factory;
    }

    /** Goes back in the page's history; false when it has none. */
    public boolean b() {
        if (webView instanceof WMLUCWebView && ((WMLUCWebView) webView).canGoBack()) {
            ((WMLUCWebView) webView).goBack();
            return true;
        }
        return false;
    }

    /** The page's web view, made on first need (after the factory is given), which keeps the app's messages until the page listens. */
    private WMLWebView webView() {
        if (webView == null) {
            webView = hostFactory != null ? hostFactory.createWebView(mContext) : new WMLUCWebView(mContext);
            webView.setAppId(mPageObject.appId);
            if (webView instanceof IWVWebView) {
                WVPluginManager.registerLocalPlugin((IWVWebView) webView, CHANNEL_PLUGIN, WVWindmillPlugin.class);
            }
        }
        return webView;
    }

    @Override
    public void render(AppRenderer.RenderListener listener) {
        super.render(listener);
        if (mPageObject.path != null) {
            com.microsoft.clarity.qk0.a.a().c(mPageObject.path);
        }
        webView().render(mPageId, mPageObject, listener);
    }

    @Override
    public void setRenderListener(AppRenderer.RenderListener listener) {
        super.setRenderListener(listener);
        if (webView != null) {
            webView.setRenderListener(listener);
        }
    }

    @Override
    public void setContext(Context context) {
        super.setContext(context);
        if (webView != null) {
            webView.setOuterCtx(context);
        }
    }

    @Override
    public View getRootView() {
        return webView == null ? null : webView._getRootView();
    }

    @Override
    public void onMessage(Object message) {
        webView().sendMessageToRenderer(message);
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
        if (webView != null) {
            if (active) {
                webView._onResume();
            } else {
                webView._onPause();
            }
        }
    }

    /** The app's bridge calls, made for this page. */
    @Override
    public AppBridgeInvokerManager getInvokeManager() {
        AppInstance app = com.microsoft.clarity.hk0.a.f().d(mInstanceId);
        return app instanceof com.microsoft.clarity.wj0.a ? ((com.microsoft.clarity.wj0.a) app).getInvokeManager() : null;
    }

    @Override
    public Object invokeBridge(String method, String params) {
        AppBridgeInvokerManager manager = getInvokeManager();
        return manager == null ? null : manager.invokeBridge(method, params);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void registerPagePerformance(PerformanceAnalysis performanceAnalysis) {
        this.performanceAnalysis = performanceAnalysis;
    }

    @Override
    public void destroy() {
        if (mPageObject.appInstance != null) {
            mPageObject.appInstance.setPerfLog("pageClosed");
        }
        if (performanceAnalysis != null) {
            performanceAnalysis.commitPagePerformance(mPageObject, "SUCCESS", mPageId, "");
        }
        if (webView != null) {
            if (webView instanceof IWVWebView) {
                WVPluginManager.unregisterLocalPlugins((IWVWebView) webView);
            }
            webView.destroyWebView();
            webView = null;
        }
    }
}
