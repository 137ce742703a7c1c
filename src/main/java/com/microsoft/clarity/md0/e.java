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
import com.microsoft.clarity.page.PageContext;
import com.taobao.qianniu.qap.IQAPRenderListener;
import com.taobao.qianniu.qap.QAPEnvironment;
import com.taobao.qianniu.qap.adapter.IQAPWebViewAdapter;
import com.taobao.qianniu.qap.container.we.QAPWXSDKInstance;
import com.taobao.qianniu.qap.bridge.ApiPluginManager;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.container.INavigatorHandler;
import com.taobao.qianniu.qap.container.h5.QAPUCWebView;
import com.taobao.qianniu.qap.container.h5.SSLError;
import com.taobao.qianniu.qap.container.h5.SSLErrorDialogFragment;
import com.taobao.qianniu.qap.plugin.packages.QAPAppPage;
import com.taobao.qianniu.qap.stack.QAPAppPageRecord;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.RenderContainer;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The presenter of a plugin page's fragment: it reads the page record from the fragment's arguments,
 * loads a web page in the web container's view inside the fragment, or renders a Weex page (a ".js"
 * entry, QAPAppPage.TYPE_QAP) in its QAP Weex instance (QAPWXSDKInstance) through the Weex engine, and reports loading, progress and
 * errors to the render listener (a certificate error is put to the user in SSLErrorDialogFragment); the fragment's lifecycle reaches the web view through it. It is the
 * page's context for the QAP bridge: a web page calls the native API ("QN") as a JS API of its web
 * view, a Weex page through its QAPCaller module, and the call goes through the page's ApiPluginManager.
 */
public class e implements c, INavigatorHandler {
    private static final Map<Object, e> pages = new WeakHashMap<>();
    protected final Fragment fragment;
    private final IQAPRenderListener renderListener;
    protected QAPAppPageRecord record;
    protected QAPNavigator pageHelper;
    private QAPUCWebView webView;
    public WXSDKInstance weexInstance;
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

    public void Y(QAPNavigator pageHelper) {
        this.pageHelper = pageHelper;
    }

    /** The page's record. */
    public QAPAppPageRecord C() {
        return record;
    }

    @Override
    public QAPAppPageRecord e() {
        return record;
    }

    /** The page's navigator: its title bar and frame. */
    public QAPNavigator getNavigator() {
        return pageHelper;
    }

    public Fragment getFragment() {
        return fragment;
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

    /** The page's kind: QAPAppPage.TYPE_WEB (0) or a Weex page (QAPAppPage.TYPE_QAP). */
    public int E() {
        return record == null || record.getQAPAppPage() == null ? QAPAppPage.TYPE_WEB : record.getQAPAppPage().getType();
    }

    /** onCreateView: the page's view goes into the container and starts loading. */
    public void L(ViewGroup container, Bundle savedInstanceState) {
        if (E() == QAPAppPage.TYPE_QAP) {
            weexInstance = new QAPWXSDKInstance(fragment.requireContext(), new PageContext(record, null), record);
            QAPEnvironment.getInstance().bindInstance(weexInstance.getInstanceId(), record);
            bridge = new ApiPluginManager(this);
            pages.put(weexInstance, this);
            RenderContainer renderContainer = new RenderContainer(fragment.requireContext());
            weexInstance.setRenderContainer(renderContainer);
            container.addView(renderContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            render(weexInstance, getUrl(), null, renderListener);
            return;
        }
        webView = new QAPUCWebView(fragment.requireContext());
        webView.setContainer(this);
        final IQAPWebViewAdapter adapter = QAPEnvironment.getInstance().getWebViewAdapter();
        webView.setWvUIModel(adapter.getWVUIModel(fragment.requireContext(), webView));
        webView.setWebViewClient(new WVUCWebViewClient(fragment.requireContext()) {
            /** The app's hook takes the links it handles (app links, session renewal); the page loads the rest. */
            @Override
            public boolean shouldOverrideUrlLoading(com.uc.webview.export.WebView view, String url) {
                return adapter.shouldOverrideUrlLoading(webView, url) || super.shouldOverrideUrlLoading(view, url);
            }

            /** A resource handed in ahead, else the plugin's own file (its package), else the network's. */
            @Override
            public com.uc.webview.export.WebResourceResponse shouldInterceptRequest(com.uc.webview.export.WebView view, String url) {
                com.uc.webview.export.WebResourceResponse ahead = com.taobao.qianniu.qap.container.h5.a.a(url);
                return ahead != null ? ahead : QAPEnvironment.getInstance().getWebResourceAdapter().getUCResource(record == null ? null : record.getQAPApp(), view, url);
            }

            @Override
            public void onPageFinished(com.uc.webview.export.WebView view, String url) {
                super.onPageFinished(view, url);
                renderListener.onViewRefreshed(url);
            }

            /** A certificate error asks the user whether to go on to the page or stop. */
            @Override
            public void onReceivedSslError(com.uc.webview.export.WebView view, final com.uc.webview.export.SslErrorHandler handler, android.net.http.SslError error) {
                if (adapter.SSLErrorProcess(error.getUrl())) {
                    handler.cancel();
                    return;
                }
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
                webView.getWvUIModel().loadErrorPage();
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

    /** Renders the Weex bundle at url, the page's parameters as its options, and tells the listener. */
    private void render(WXSDKInstance instance, final String url, JSONObject params, final IQAPRenderListener listener) {
        instance.registerRenderListener(new IWXRenderListener() {
            @Override
            public void onViewCreated(WXSDKInstance instance, android.view.View view) {
                listener.onViewCreated(view, url);
            }

            @Override
            public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
                listener.onViewRefreshed(url);
            }

            @Override
            public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
                listener.onViewRefreshed(url);
            }

            @Override
            public void onException(WXSDKInstance instance, String errCode, String msg) {
                listener.onError(errCode, msg);
            }
        });
        Map<String, Object> options = new HashMap<>();
        if (params != null) {
            options.putAll(params);
        }
        options.put("bundleUrl", url);
        instance.renderByUrl("default", url, options, params == null ? null : params.toJSONString(), WXRenderStrategy.APPEND_ASYNC);
    }

    @Override
    public void renderView(String url, JSONObject params, IQAPRenderListener listener) {
        render(new WXSDKInstance(fragment.requireContext()), url, params, listener);
    }

    public void I() {
    }

    public void J(int requestCode, int resultCode, Intent data) {
        if (weexInstance != null) {
            weexInstance.onActivityResult(requestCode, resultCode, data);
        }
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
            bridge.onActivityResult(fragment.getContext(), this, new RequestContext("QN", null, null), null, false, requestCode, resultCode, data);
        }
    }

    public void M() {
        if (weexInstance != null) {
            bridge.onDestroy();
            pages.remove(weexInstance);
            weexInstance.onActivityDestroy();
        }
        if (webView != null) {
            bridge.onDestroy();
            pages.remove(webView);
            webView.destroy();
        }
    }

    /** The page of a web view or Weex instance, or null. */
    public static e of(Object view) {
        return view == null ? null : pages.get(view);
    }

    public static void release(Object view) {
        pages.remove(view);
    }

    /** Hands a call of the page to the API plugin it names, through the page's bridge; the callback answers it. */
    public Object call(android.content.Context context, RequestContext request, CallbackContext callbackContext) {
        return bridge.call(context, request, callbackContext);
    }

    @Override
    public String getPluginId() {
        return record == null || record.getQAPAppPage() == null ? null : record.getQAPAppPage().getAppId();
    }

    @Override
    public String getValue() {
        return getUrl();
    }

    @Override
    public int getType() {
        return E();
    }

    @Override
    public void fireEvent(String target, String event, JSONObject params, CallbackContext callbackContext) {
        fireEvent(target, event, params);
    }

    @Override
    public void fireEvent(String target, String event, JSONObject data) {
        if (weexInstance != null) {
            weexInstance.fireGlobalEventCallback(event, data == null ? new JSONObject() : data);
        }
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
                public void success(com.microsoft.clarity.ed0.ApiPluginResult result) {
                    callback.success(result.toJSONObject().toJSONString());
                }

                @Override
                public void fail(com.microsoft.clarity.ed0.ApiPluginResult result) {
                    WVResult failure = new WVResult(WVResult.FAIL);
                    failure.addData("code", result.getCode());
                    failure.addData("msg", result.getErrorMsg());
                    callback.error(failure);
                }

                @Override
                public void notify(com.microsoft.clarity.ed0.ApiPluginResult result) {
                    callback.fireEvent("QN.notify", result.toJSONObject().toJSONString());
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
        if (weexInstance != null) {
            weexInstance.onActivityPause();
        }
        if (webView != null) {
            webView.onPause();
        }
    }

    public void P() {
        if (weexInstance != null) {
            weexInstance.onActivityResume();
        }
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
    @Override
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
        } else if (weexInstance != null) {
            render(weexInstance, getUrl(), null, renderListener);
        }
    }

    public void q(MotionEvent event) {
    }
}
