package com.microsoft.clarity.md0;

import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVPluginManager;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;
import com.taobao.qianniu.qap.container.h5.SSLError;
import com.taobao.qianniu.qap.container.h5.SSLErrorDialogFragment;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The presenter of a plugin page's fragment: it reads the page record from the fragment's arguments,
 * loads the page in the web container's view inside the fragment and reports loading, progress and
 * errors to the render listener (a certificate error is put to the user in SSLErrorDialogFragment); the fragment's lifecycle reaches the web view through it. It is the
 * page's context for the QAP bridge: the page calls the native API ("QN") as a JS API of its web
 * view, and the call goes through the page's ApiPluginManager.
 */
public class e implements c {
    private static final Map<Object, e> pages = new WeakHashMap<>();
    private final Fragment fragment;
    private final IQAPRenderListener renderListener;
    private QAPAppPageRecord record;
    private b pageHelper;
    private WVUCWebView webView;
    private ApiPluginManager bridge;

    public e(Fragment fragment, IQAPRenderListener renderListener) {
        this.fragment = fragment;
        this.renderListener = renderListener;
    }

    /** onCreate: the page to show. */
    public void K(Bundle savedInstanceState) {
        if (fragment.getArguments() != null) {
            record = fragment.getArguments().getParcelable("qapAppPageRecord");
        }
    }

    public void Y(b pageHelper) {
        this.pageHelper = pageHelper;
    }

    /** The page's title: its "title" parameter, or none. */
    public String v() {
        JSONObject params = record == null || record.getQAPAppPageIntent() == null ? null : record.getQAPAppPageIntent().getPageParams();
        String title = params == null ? null : params.getString("title");
        return title == null ? "" : title;
    }

    public String getUrl() {
        return record == null || record.getQAPAppPage() == null ? null : record.getQAPAppPage().getValue();
    }

    /** onCreateView: the page's web view goes into the container and starts loading. */
    public void L(ViewGroup container, Bundle savedInstanceState) {
        webView = new WVUCWebView(fragment.requireContext());
        webView.setWebViewClient(new WVUCWebViewClient(fragment.requireContext()) {
            @Override
            public void onPageFinished(com.uc.webview.export.WebView view, String url) {
                super.onPageFinished(view, url);
                renderListener.onViewRefreshed(url);
            }

            /** A certificate error asks the user whether to go on to the page or stop. */
            @Override
            public void onReceivedSslError(com.uc.webview.export.WebView view, final com.uc.webview.export.SslErrorHandler handler, android.net.http.SslError error) {
                final SSLErrorDialogFragment prompt = new SSLErrorDialogFragment().setSslError(new SSLError(error));
                prompt.setCancelListener(v -> {
                    handler.cancel();
                    prompt.dismissAllowingStateLoss();
                });
                prompt.setContinueListener(v -> {
                    handler.proceed();
                    prompt.dismissAllowingStateLoss();
                });
                prompt.show(fragment.getChildFragmentManager(), "ssl_error");
            }

            @Override
            public void onReceivedError(com.uc.webview.export.WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                renderListener.onError(String.valueOf(errorCode), description);
            }
        });
        webView.setWebChromeClient(new WVUCWebChromeClient() {
            @Override
            public void onProgressChanged(com.uc.webview.export.WebView view, int newProgress) {
                renderListener.onProgress(newProgress);
            }
        });
        bridge = new ApiPluginManager(this);
        bridge.setWebView(webView);
        pages.put(webView, this);
        WVPluginManager.registerPlugin("QN", Bridge.class);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String url = getUrl();
        renderListener.onViewCreated(webView, url);
        if (url != null) {
            webView.loadUrl(url);
        } else {
            renderListener.onError("QAP_PAGE_NOT_FOUND", "no page to show");
        }
    }

    public void I() {
    }

    public void J(int requestCode, int resultCode, Intent data) {
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
            bridge.onActivityResult(fragment.getContext(), this, new RequestContext("QN", null, null), null, false, requestCode, resultCode, data);
        }
    }

    public void M() {
        if (webView != null) {
            bridge.onDestroy();
            pages.remove(webView);
            webView.destroy();
        }
    }

    @Override
    public String getPluginId() {
        return record == null || record.getQAPAppPage() == null ? null : record.getQAPAppPage().getAppId();
    }

    @Override
    public String getValue() {
        return getUrl();
    }

    /** A web page (a Weex page is 0). */
    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void fireEvent(String target, String event, JSONObject data) {
        if (webView != null) {
            webView.fireEvent(event, data == null ? "{}" : data.toJSONString());
        }
    }

    /** The page's JS API "QN": each action is a method of the QAP native API, answered through the page's bridge. */
    public static class Bridge extends WVApiPlugin {
        @Override
        public boolean execute(String action, String params, final WVCallBackContext callback) {
            e page = pages.get(mWebView);
            if (page == null) {
                return false;
            }
            page.bridge.call(mContext, new RequestContext("QN", action, params), new CallbackContext() {
                @Override
                public void success(com.microsoft.clarity.ed0.b result) {
                    callback.success(result.d().toJSONString());
                }

                @Override
                public void fail(com.microsoft.clarity.ed0.b result) {
                    WVResult failure = new WVResult(WVResult.FAIL);
                    failure.addData("code", result.a());
                    failure.addData("msg", result.b());
                    callback.error(failure);
                }

                @Override
                public void notify(com.microsoft.clarity.ed0.b result) {
                    callback.fireEvent("QN.notify", result.d().toJSONString());
                }
            });
            return true;
        }
    }

    public void N(boolean hidden) {
        if (hidden) {
            O();
        } else {
            P();
        }
    }

    public void O() {
        if (webView != null) {
            webView.onPause();
        }
    }

    public void P() {
        if (webView != null) {
            webView.onResume();
        }
    }

    public void Q(Bundle outState) {
    }

    public void R() {
    }

    public void S() {
    }

    public boolean T(int keyCode, KeyEvent event) {
        return false;
    }

    /** Whether the page itself takes the back press; a web page leaves it to goBack. */
    public boolean onBack() {
        return false;
    }

    /** Goes back in the page's own history, when it has one. */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** A new request for this page: it loads again. */
    public void U() {
        if (webView != null) {
            webView.reload();
        }
    }

    public void q(MotionEvent event) {
    }
}
