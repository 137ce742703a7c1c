/*
 * Extends the WindVane UC web view with three behaviors. Back navigation stops at the page first
 * loaded as initial. A URL already preloaded is not loaded again when it later arrives as the
 * initial URL. Message 402 reopens the current page in the host H5Activity with retry query
 * parameters. loadUrl(String) clears the preload marker, so the skip applies only when
 * preloadUrl(url) is followed by loadUrl(url, true) with no plain load in between.
 */
package com.global.seller.center.container.h5.uc;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.os.Message;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.global.seller.center.container.h5.H5Activity;
import com.global.seller.center.container.h5.IBaseWebChromeClient;
import com.global.seller.center.container.h5.IBaseWebView;
import com.global.seller.center.container.h5.IBaseWebViewClient;
import com.uc.webview.export.WebBackForwardList;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebHistoryItem;
import com.uc.webview.export.WebViewClient;

import tracking.AppTracker;

import logging.WvLogger;

public class LazadaUCWebView extends WVUCWebView implements IBaseWebView {

    /** 初始URL，WebView.goBack时不回退到初始URL页面 */
    private String initialUrl;
    /** 预加载URL，首次加载该URL不要重复加载 */
    private String preloadUrl;

    public LazadaUCWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean canGoBack() {
        // 1. WebView可回退，获取当前页URL；
        // 2. URL为空 或 about:blank 或 等于初始URL时，相当于处于首页，返回false
        boolean canGoBack = super.canGoBack();
        if (canGoBack) {
            WebBackForwardList list = copyBackForwardList();
            if (list != null) {
                WebHistoryItem current = list.getCurrentItem();
                if (current != null) {
                    String currentUrl = current.getOriginalUrl();
                    if (TextUtils.isEmpty(currentUrl) || TextUtils.equals(currentUrl, "about:blank") || TextUtils.equals(initialUrl, currentUrl)) {
                        canGoBack = false;
                    }
                }
            }
        }
        return canGoBack;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 402) {
            try {
                Context context = getContext();
                // The context may be a MutableContextWrapper, so its base context is checked for
                // the activity; with any other host nothing is retried.
                if (context instanceof MutableContextWrapper) {
                    context = ((MutableContextWrapper) context).getBaseContext();
                }
                if (context instanceof H5Activity) {
                    Uri.Builder uriBuilder = Uri.parse(getUrl()).buildUpon();
                    uriBuilder.appendQueryParameter("flag", "tempWebview");
                    uriBuilder.appendQueryParameter("retryWithSystemCore", "true");
                    String retryUrl = uriBuilder.build().toString();
                    ((H5Activity) context).navigate(retryUrl);
                    AppTracker.trackEvent("H5Activity", "h5_retryWithSystemCore");
                    WvLogger.logError("Windvane.LazadaUCWebView", "handleMessage: error happened, navigate to " + retryUrl);
                }
            } catch (Exception e) {
                // Exceptions are printed and swallowed, so the message still reaches the base
                // class.
                e.printStackTrace();
            }
        }
        return super.handleMessage(msg);
    }

    @Override
    public void loadUrl(String url) {
        // A plain load clears the preload marker.
        preloadUrl = null;
        super.loadUrl(url);
    }

    public void preloadUrl(String url) {
        preloadUrl = url;
        super.loadUrl(url);
    }

    @Override
    public void setWebChromeClient(IBaseWebChromeClient client){
        // The client must be a UC WebChromeClient; otherwise the cast throws ClassCastException.
        super.setWebChromeClient((WebChromeClient) client);
    }

    @Override
    public void setWebViewClient(IBaseWebViewClient client) {
        // The client must be a UC WebViewClient; otherwise the cast throws ClassCastException.
        super.setWebViewClient((com.uc.webview.export.WebViewClient) client);
    }

    public LazadaUCWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LazadaUCWebView(Context context) {
        super(context);
    }

    /**
     * @param isInitial 是否初始URL
     */
    @Override
    public void loadUrl(String url, boolean isInitial) {
        // The initial URL is recorded even when the load itself is skipped, so canGoBack still
        // stops at it.
        if (isInitial) {
            this.initialUrl = url;
        }

        // 预加载URL加载过不再重复加载
        if (isInitial && TextUtils.equals(url, preloadUrl)) {

        } else {
            // Non-initial URLs, and initial ones that differ from the preload, go through
            // loadUrl(String), which also clears preloadUrl.
            loadUrl(url);
        }
    }

    public LazadaUCWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
    }

    @Override
    public View getSelf() {
        return this;
    }

}
