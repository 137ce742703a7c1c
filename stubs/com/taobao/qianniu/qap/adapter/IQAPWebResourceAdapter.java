package com.taobao.qianniu.qap.adapter;

import android.webkit.WebResourceResponse;

import com.taobao.qianniu.qap.plugin.QAPApp;
import com.uc.webview.export.WebView;

/** Stand-in for the QAP runtime's H5 resource hook: answers a plugin page's resource requests (null: the web view loads it) and keeps page data by URL. */
public interface IQAPWebResourceAdapter {
    WebResourceResponse getResource(QAPApp app, String url);

    com.uc.webview.export.WebResourceResponse getUCResource(QAPApp app, WebView webView, String url);

    String getCache(String url);

    void putCache(String url, String data, long timestamp);

    void refresh();

    String getResourceVersion(QAPApp app);
}
