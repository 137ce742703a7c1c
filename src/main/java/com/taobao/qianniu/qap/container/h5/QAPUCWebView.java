package com.taobao.qianniu.qap.container.h5;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.view.View;

import com.microsoft.clarity.md0.c;
import com.taobao.qianniu.qap.container.IPageContext;

/** A plugin page's web view: the web container's view, which knows its page (set by the page's presenter). */
public class QAPUCWebView extends WVUCWebView implements IQAPWebView {
    private c container;
    private IQAPWebViewCallback callback;

    public QAPUCWebView(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        destroy();
    }

    @Override
    public IPageContext getPageContext() {
        return container;
    }

    @Override
    public void setCurrentUrl(String url, String source) {
        loadUrl(url);
    }

    @Override
    public void stopLoading() {
        getCoreView().stopLoading();
    }

    @Override
    public void clearView() {
        getCoreView().loadUrl("about:blank");
    }

    @Override
    public void clearHistory() {
        getCoreView().clearHistory();
    }

    @Override
    public View getRealView() {
        return this;
    }

    @Override
    public Context getRealContext() {
        return getContext();
    }

    @Override
    public void setContainer(c container) {
        this.container = container;
    }

    @Override
    public void setWebViewCallback(IQAPWebViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void initWebView(Context context) {
    }
}
