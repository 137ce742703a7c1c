/*
 * Base client for the platform android.webkit WebView that replaces each intercepted URL with
 * DomainRedirectUtils.redirect's result before the default handling.
 */
package com.zalnotra.android.weex;

import android.content.Context;
import android.taobao.windvane.webview.WVWebViewClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.zalnotra.android.weex.adapter.DomainRedirectUtils;

public abstract class BaseLazWVWebViewClient extends WVWebViewClient {

    private static final String TAG = "BaseLazWVWebViewClient";

    public BaseLazWVWebViewClient(Context mContext) {
        super(mContext);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, DomainRedirectUtils.redirect(url));
    }
}
