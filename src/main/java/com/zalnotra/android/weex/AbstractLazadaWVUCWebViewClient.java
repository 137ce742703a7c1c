/*
 * Base web view client with four jobs. It injects a localisation script when a page load starts,
 * turns main-page load errors into an onErrorView callback, lets the user decide on SSL errors
 * through a dialog when that is enabled, and routes link loads. Subclasses must implement
 * onErrorView, and can override onNavigation and onInterceptShouldOverrideUrlLoading to take over
 * navigation. The ifNeedLoadI18N flag is shared by onPageStarted and onPageFinished, so the script
 * is injected once per start-to-finish cycle.
 */
package com.zalnotra.android.weex;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.service.WVEventService;
import android.taobao.windvane.webview.IWVWebView;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.ValueCallback;

import com.zalnotra.android.i18n.I18NMgt;
import com.zalnotra.android.weex.config.ConfigHelper;
import com.zalnotra.android.weex.constant.Constant;
import com.zalnotra.android.weex.constant.NavUtil;
import com.zalnotra.android.weex.constant.UrlUtil;
import com.zalnotra.android.weex.utils.SSLUtils;
import com.zalnotra.core.Config;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;

public abstract class AbstractLazadaWVUCWebViewClient extends WVUCWebViewClient {
    private static final String TAG = "lzd.h5";
    private Context mContext;

    public AbstractLazadaWVUCWebViewClient(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Cleared by onPageStarted after injecting and set again by onPageFinished. Several page
     * starts before one finish, as in a redirect chain, therefore inject only once.
     */
    private boolean ifNeedLoadI18N = true;

    /**
     * Formats the localisation JSON into the script template under the name _i18n_ and evaluates
     * it, ignoring the result. The log records whether a selected or a default value was used.
     * Nothing runs in test entry mode, and any throwable is logged rather than passed to the web
     * view.
     */
    private final void loadI18NScriptFile(WebView webview) {
        try {
            if (Config.TEST_ENTRY){
                return;
            }
            if (webview != null) {
                I18NMgt i18NMgt = I18NMgt.getInstance(mContext);
                String js = String.format(Constant.JS_FORMAT, "_i18n_", i18NMgt.getI18nJSONStr());
                webview.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                if (i18NMgt.isSelected()) {
                    Log.d(TAG, "loadI18NScriptFile successfully [" + js + "]");
                } else {
                    Log.d(TAG, "loadI18NScriptFile successfully default_value [" + js + "]");
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "loadI18NScriptFile", t);
        }
    }

    public void onPageFinished(WebView webview, String s) {
        super.onPageFinished(webview, s);
        ifNeedLoadI18N = true;
        Log.i(TAG, "onPageFinished[" + s + "]");
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        if (ifNeedLoadI18N) {
            loadI18NScriptFile(webView);
            ifNeedLoadI18N = false;
        }
        Log.i(TAG, "onPageStarted[" + s + "]：");
    }

    /**
     * Registered event handlers get the first chance through event 1005 with the code, description
     * and URL, and a successful result ends handling here.
     */
    public final void onReceivedError(WebView webview, int i, String s, String s1) {
        Log.e(TAG, "Receive error, code: " + i + "; desc: " + s + "; url: " + s1);
        if (webview instanceof IWVWebView) {
            if (WVEventService.getInstance().onEvent(
                    1005, (IWVWebView) webview, s1, new Object[] {
                Integer.valueOf(i), s, s1
            }).isSuccess) {
                return;
            }
        }
        // Reports to the error monitor with the page's current URL, or with the failing URL when
        // the page has none.
        String s2 = webview.getUrl();
        if (WVMonitorService.getErrorMonitor() != null) {
            String isTemplateExpiredMonitor = s2;
            if (isTemplateExpiredMonitor == null) {
                isTemplateExpiredMonitor = s1;
            }
            WVMonitorService.getErrorMonitor().didOccurNativeError(isTemplateExpiredMonitor, i, s);
        }
        // 取消页面内请求异常重定向到网络异常页
        if (((i > -16 && i < 0) || i == -80 || i == -50) && webview instanceof WVUCWebView
                && (s2 == null || s2.equals(s1))) {
            // The error view is shown only for codes -15 to -1, -80 or -50, and only when the
            // failing URL is the page itself (the current URL is null or equal to it). Failed
            // sub-requests therefore leave the page showing.
            onErrorView("402", mContext.getString(R.string.system_network_error_description), s1);
        }
    }

    /**
     * Receives the code, a localised network error message and the failing URL; the subclass
     * decides how to show it.
     */
    public abstract void onErrorView(String code, String errorMsg, String url);


    /**
     * With a null handler nothing is done: the load neither proceeds nor is cancelled. Otherwise
     * an enabled dialog proceeds on continue and falls back to the default handling on cancel;
     * without the dialog the default handling applies directly.
     */
    public final void onReceivedSslError(WebView webview, final SslErrorHandler handler, SslError sslerror) {
        if (handler == null){
            return;
        }
        try {
            Log.e(TAG, "onReceivedSslError[" + handler.toString() + "][" + sslerror.toString() + "]");
            if (SSLUtils.openSSLErrorDialog()) {
                SSLUtils.showSSLErrorDialog(webview.getUrl(), sslerror, mContext, new SSLUtils.OnSSLErrorListener() {
                    public void onContinue() {
                        handler.proceed();
                    }

                    public void onCancel() {
                        AbstractLazadaWVUCWebViewClient.super.onReceivedSslError(webview, handler, sslerror);
                    }
                });
            } else {
                super.onReceivedSslError(webview, handler, sslerror);
            }
        } catch (Throwable e) {
            Log.e(TAG, "onReceivedSslError", e);
        }
    }

    /**
     * Hook for in-app navigation of matching links. Returning true means the link was handled and
     * the web view does not load it.
     */
    public boolean onNavigation(WebView webview,String url) {
        return false;
    }

    /**
     * Returning true stops the web view from loading the URL. Routing order: the subclass
     * intercept runs first. Mail and phone links go to the default handling, returning true if it
     * throws. URLs that are not hierarchical, or that lack a scheme or a host, are blocked.
     * Configured external links open in the browser. Hosts that do not match go to the default
     * handling. Any throwable falls back to the default handling.
     */
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        try {
            if (onInterceptShouldOverrideUrlLoading(webview, s)) {
                return true;
            }
            Uri uri = Uri.parse(s);
            if (uri == null) {
                return true;
            }
            if (!s.startsWith("mailto:") && !s.startsWith("tel:")) {
                if (!uri.isHierarchical()) {
                    return true;
                }
                if (ConfigHelper.allowExternalRedirect() && uri.toString().contains("appurl.io")) {
                    NavUtil.openBrowser(mContext,s);
                    return true;
                }
                String scheme = uri.getScheme();
                String host = uri.getHost();
                if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(host)) {
                    return true;
                }
                String domainName = UrlUtil.getDomainName(host);
                // For matching domains, a load of the page's own original URL counts as a reload
                // and is blocked unless fReload is set.
                if (domainName.contains("lazada.")) {
                    String originalUrl = webview.getOriginalUrl();
                    boolean freload = uri.getBooleanQueryParameter("fReload", false);

                    // 需要判断是否为刷新
                    if (!TextUtils.isEmpty(originalUrl) && TextUtils.equals(originalUrl, s)) {
                        // reload
                        if (!freload) {
                            return true;
                        }
                    }
                    // Android's boolean query parsing treats a parameter that is present and not
                    // "false" or "0" as true. Any of hybrid, __rewrite__ or fReload, or a host
                    // forced to web while wh_weex is off, keeps the page in the web view.
                    boolean ishybrid = uri.getBooleanQueryParameter("hybrid", false);
                    boolean isrewrite = uri.getBooleanQueryParameter("__rewrite__", false);
                    boolean ismarketplace = uri.getBooleanQueryParameter("wh_weex", false);
                    // 强制h5页面
                    if ((!ismarketplace && UrlUtil.forceH5(host)) || ishybrid || isrewrite || freload) {
                        return super.shouldOverrideUrlLoading(webview, s);
                    }
                    // Everything else goes to onNavigation. When wh_weex is true the URL already
                    // has a query, so appending with & stays well formed: ...?wh_weex=true becomes
                    // ...?wh_weex=true&_p_f_=wv.
                    return onNavigation(webview, ismarketplace ? s + "&_p_f_=wv" : s);
                }
                return super.shouldOverrideUrlLoading(webview, s);
            } else {
                try {
                    return super.shouldOverrideUrlLoading(webview, s);
                } catch (Exception exception1) {
                    Log.e(TAG, "override error, url=" + s, exception1);
                }
                return true;
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "shouldOverrideUrlLoading", throwable);
            return super.shouldOverrideUrlLoading(webview, s);
        }
    }
    /**
     * Runs before all other routing, and returning true blocks the load outright.
     */
    public boolean onInterceptShouldOverrideUrlLoading(WebView webview, String s){
        return false;
    }
}
