/*
 * Base web view client that rewrites each intercepted resource URL with
 * DomainRedirectUtils.redirect and then hands the rewritten URL to the default interception
 * handling.
 */
package com.zalnotra.android.weex;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;

import com.zalnotra.android.weex.adapter.DomainRedirectUtils;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

public abstract class BaseLazWVUCWebViewClient extends WVUCWebViewClient {

    private static final String TAG = "BaseLazWVUCWebViewClient";

    public BaseLazWVUCWebViewClient(Context mContext) {
        super(mContext);
    }

    //hook shouldInterceptRequest 用于domainRedirect
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

        // The request is served for the URL that redirect returns, not the one the page asked for.
        return super.shouldInterceptRequest(view, DomainRedirectUtils.redirect(url));
    }
}
