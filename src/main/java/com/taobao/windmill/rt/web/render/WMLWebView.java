package com.taobao.windmill.rt.web.render;

import android.content.Context;
import android.view.View;

import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.WMLPageObject;

/**
 * The web view a mini app's web page renders in: it loads the page for one client id, hands the
 * messages of the app to the page's receiver and tells the page's render listener how it went.
 */
public interface WMLWebView {

    /** Told before the page loads again. */
    interface LoadCallback {
        void onLoad();
    }

    void render(String clientId, WMLPageObject pageObject, AppRenderer.RenderListener renderListener);

    void setRenderListener(AppRenderer.RenderListener renderListener);

    void registerMessageReceiver(AppRenderer.MessageReceiver messageReceiver);

    void sendMessageToRenderer(Object data);

    String getClientId();

    String getAppId();

    void setAppId(String appId);

    void setOuterCtx(Context outerCtx);

    void setLoadCallback(LoadCallback loadCallback);

    View _getRootView();

    Context _getContext();

    void _loadUrl(String url);

    void _reload();

    void _onResume();

    void _onPause();

    void destroyWebView();
}
