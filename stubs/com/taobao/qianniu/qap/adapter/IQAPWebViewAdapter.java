package com.taobao.qianniu.qap.adapter;

import android.content.Context;
import android.taobao.windvane.webview.WVUIModel;
import android.view.View;

import com.taobao.qianniu.qap.container.h5.IQAPWebView;
import com.uc.webview.export.internal.interfaces.IRequest;

/**
 * Stand-in for the QAP runtime's H5 web view hook: which links a plugin page's web view leaves to the app
 * (true: handled), a "hybrid://" call of the page, certificate errors, its error page and its requests.
 */
public interface IQAPWebViewAdapter {
    boolean filterUrlLoading(IQAPWebView webView, String url);

    a getHybridCall(IQAPWebView webView, String url);

    boolean shouldOverrideUrlLoading(IQAPWebView webView, String url);

    /** True when the app settles a certificate error of the page itself; else the user is asked. */
    boolean SSLErrorProcess(String url);

    WVUIModel getWVUIModel(Context context, View view);

    /** True when the app sends the request itself. */
    boolean onRequestResource(IRequest request);

    /** A page's call "hybrid://<api>:<token>/<method>?<params>". */
    class a {
        public String api;
        public String token;
        public String method;
        public String params;
    }
}
