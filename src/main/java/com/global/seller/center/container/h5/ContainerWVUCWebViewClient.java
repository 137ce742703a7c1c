package com.global.seller.center.container.h5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.router.service.ServiceResultListener;
import com.global.seller.center.foundation.router.service.login.ILoginService;
import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.core.utils.OrangeConfigCountryHelper;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.sb.c;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceError;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ContainerWVUCWebViewClient extends WVUCWebViewClient {

    private static final String TAG = "ContainerWVUCWebViewClient";
    /**
     * Found anywhere in a URL by isLoginPage, which checks it before falling back to
     * loginHostPattern.
     */
    public static Pattern loginPathPattern = Pattern.compile("\\/m\\/seller\\/login");
    /**
     * Found anywhere in a URL by isLoginUrl; getRedirectUrl also uses that match to look for the
     * params query parameter.
     */
    public static Pattern loginHostPattern = Pattern.compile("\\/login.aliexpress.com");

    /**
     * Counts autoLogin attempts for this client; handleSessionExpired starts one only while it is
     * 0 and never lowers it, so later login-page loads go through normal loading.
     */
    public int reloginCount = 0;

    /**
     * Set from onPageStarted and reported by every failure callback, so a failure is tied to the
     * page being loaded rather than the failing sub-resource.
     */
    private String mUrl;
    /**
     * Elapsed-realtime stamp from onPageStarted; onPageFinished subtracts it to get the first-load
     * cost.
     */
    public long pageStartTime;
    public ContainerWVUCWebViewClient(Context context) {
        super(context);
    }

    /**
     * For URLs matched by isHelpCenterUrl, passes the hosting Activity to
     * com.microsoft.clarity.sb.a.f; the empty check also keeps null away from isHelpCenterUrl,
     * which calls contains on it.
     */
    public final void finishActivityForUrl(String url) {
        if (!TextUtils.isEmpty(url) && isHelpCenterUrl(url)) {
            Context context = mContext.get();
            // Only act if context is an Activity.
            if (context instanceof Activity)
                com.microsoft.clarity.sb.a.f((Activity) context);
        }
    }

    /**
     * Called for every request from both shouldInterceptRequest overloads; a URL containing
     * settings_change_passwd is routed to a native password screen and the hosting Activity is
     * finished.
     */
    public final boolean redirectChangePassword(String url, WebView webView) {
        if (url == null) {
            return false;
        }

        if (!url.contains("settings_change_passwd")) {
            return false;
        }

        // The cast assumes the WebView's context is an Activity. Once finish has been called,
        // later matching requests return false here, so the navigation starts only once.
        if (((Activity) webView.getContext()).isFinishing()) {
            return false;
        }

        String path;
        // passwordStatus 1 selects the change-password route; any other value selects the
        // forget-password route.
        if (LoginModule.getInstance().getAccount().passwordStatus == 1) {
            path = "/login/settings_change_passwd";
        } else {
            path = "/login/forget_passwd";
        }

        Dragon.navigation(webView.getContext(),
                        NavUri.get()
                                .path(path)
                                .scheme(com.microsoft.clarity.cj.EnvironmentHelper.getRouteScheme())
                                .host(com.microsoft.clarity.cj.EnvironmentHelper.getRouteHost()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();

        ((Activity) webView.getContext()).finish();
        // true makes shouldInterceptRequest replace the real response.
        return true;
    }

    /**
     * Returns true for the first login page seen, even when no ILoginService is found; autoLogin
     * then finishes asynchronously. Later login pages are only logged and return false, and any
     * exception is logged and also yields false.
     */
    public final boolean handleSessionExpired(final String url, final WVUCWebView webView) {
        try {
            if (isLoginPage(url)) {
                if (reloginCount == 0) {
                    reloginCount++;
                    AppLogger.info(TAG, "session 过期，重新登录");
                    ILoginService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ILoginService.class);
                    if (service != null) {
                        service.autoLogin(new ServiceResultListener() {
                            @Override
                            public void onError(String code, String message) {
                                AppLogger.error(TAG, "session 过期，重新登录失败");
                                // Posted to the main looper so loadUrl runs on the UI thread. The
                                // reload reaches handleSessionExpired again with reloginCount at 1
                                // and is then allowed to load.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        webView.loadUrl(url);
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(Object msg) {
                                AppLogger.info(TAG, "session 过期，重新登录成功");
                                retryAfterLogin(ContainerWVUCWebViewClient.this, url, webView);
                            }
                        });
                    }
                    return true;
                } else {
                    AppLogger.info(TAG, "session 过期，重新登录次数：" + reloginCount);
                }
            }
        } catch (Exception e) {
            AppLogger.exception(TAG, e);
        }
        return false;
    }

    public final boolean handleCustomScheme(WebView mWVWebView, String url) {

        /**
         * 处理自定义的scheme
         */
        try {
            //判断是不是"lazadaseller://" scheme
            if (url.startsWith("lazadaseller://")) {
                // Debug builds retarget the route to the dev package by plain string replacement
                // before it is handed to Dragon.
                if (com.microsoft.clarity.cj.EnvironmentHelper.isDebuggable()) {
                    url = url.replace("com.sc.lazada", "com.sc.lazada.dev");
                }
                Dragon.navigation(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), url)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .start();

                return true;
            } else if (url.startsWith("darazseller://")) {
                // The original URL becomes the original_url parameter of an /innerRoute URI built
                // from AppUriConfig, and the Intent is pinned to this app's package so only this
                // app resolves it.
                Uri realUri = NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/innerRoute").param("original_url", url).build();
                Intent realIntent = new Intent();
                realIntent.setData(realUri);
                realIntent.setPackage(mWVWebView.getContext().getPackageName());  //明确Intent的目标
                realIntent.setAction(Intent.ACTION_VIEW);
                realIntent.addCategory(Intent.CATEGORY_DEFAULT);
                realIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mWVWebView.getContext().startActivity(realIntent);
                return true;
            } else if (url.startsWith("intent://")) {
                Context context = mWVWebView.getContext();
                Intent intent;
                // parseUri throws on a malformed URL; the catch below absorbs it and the session
                // check still runs.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With component and selector cleared, resolution uses only action, data and
                    // categories, and BROWSABLE limits matches to activities that accept links
                    // from a browser.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    PackageManager packageManager = context.getPackageManager();
                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    if (info != null) {
                        context.startActivity(intent);
                    }
                }
                return true;
            } else if (isAppSchemeWhitelisted(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                Context context = mWVWebView.getContext();
                if (context != null) {
                    // If nothing handles the scheme, startActivity throws; the catch turns that
                    // into a fall-through to the session check.
                    context.startActivity(intent);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The cast requires a WVUCWebView; a ClassCastException is logged and the method
            // returns false.
            if (handleSessionExpired(url, (WVUCWebView) mWVWebView)) {
                return true;
            }
        } catch (Exception e) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, "filterUrlLoading Method Exception: ", e.getMessage());
        }

        return false;
    }

    public final boolean isAppSchemeWhitelisted(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return false;
            }
            String urlScheme = uri.getScheme();
            // The whitelist is a JSON array of scheme names read per country from config, with a
            // two-entry default. Matching compares exact strings against the parsed scheme, and
            // bad JSON or a parse failure yields false.
            String sWhiteList = OrangeConfigCountryHelper.getConfigByCountry("web_config", "scheme_invoke_app_white_list", "[\"fb\",\"daraz\"]");
            List<String> list = JSON.parseArray(sWhiteList, String.class);
            if (!list.isEmpty() && list.contains(urlScheme)) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Substring match against three fixed fragments. A null URL throws, so callers check for empty
     * first.
     */
    public final boolean isHelpCenterUrl(String url) {
        List<String> paths = new ArrayList<>();
        paths.add("seller/helpcenter");
        paths.add("psc-chatbot.seller.example/intl/index");
        paths.add("psc-chatbot.seller");

        for (int i = 0; i < paths.size(); i++) {
            if (url.contains(paths.get(i))) {
                return true;
            }
        }

        return false;
    }

    public final boolean isLoginUrl(String url) {
        try {
            return ContainerWVUCWebViewClient.loginHostPattern.matcher(url).find();
        } catch (Exception e) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, "", e.getMessage());
        }
        return false;
    }

    /**
     * A null URL makes matcher throw; the exception is logged and the result is false.
     */
    public final boolean isLoginPage(String url) {
        try {
            if (ContainerWVUCWebViewClient.loginPathPattern.matcher(url).find()) {
                return true;
            } else {
                return isLoginUrl(url);
            }
        } catch (Exception e) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, "", e.getMessage());
        }
        return false;
    }

    /**
     * On a login-host URL, the first query parameter that StringHelper.contains matches against
     * params wins. Otherwise, or when none matches, the first parameter matching redirect or url
     * is used. With query params=a&redirect=b, a login-host URL yields a and any other URL yields
     * b. Returns null when nothing matches or parsing throws.
     */
    public final String getRedirectUrl(String url) {
        try {
            Uri uri = Uri.parse(url);
            Set<String> parameters = uri.getQueryParameterNames();
            if (isLoginUrl(url)) {
                for (String param : parameters) {
                    if (StringHelper.contains(param, "params")) {
                        return uri.getQueryParameter(param);
                    }
                }
            }
            for (String param : parameters) {
                if (StringHelper.contains(param, "redirect") || StringHelper.contains(param, "url") || StringHelper.contains(param, "redirectUrl")) {
                    return uri.getQueryParameter(param);
                }
            }
        } catch (Exception e) {
            AppLogger.moduleError(LZDLogBase.Module.QAP, "H5Controller", e.getMessage());
        }
        return null;
    }

    /**
     * Shared by all instances so autoLogin callbacks can move WebView work onto the main thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cookies are read before posting. On the main thread they are saved with the current session
     * id, and the redirect target taken from the intercepted login URL is loaded. With no redirect
     * target, nothing is loaded and the WebView stays on its current page, because the login URL
     * was already consumed.
     */
    public final void reloadAfterLogin(final String url, final WVUCWebView webView) {
        AppLogger.info(TAG, "重新登录成功，拦截的url：" + url);
        final String redirectUrl = getRedirectUrl(url);
        AppLogger.info(TAG, "重新登录成功，跳转url：" + redirectUrl);
        final List cookies = com.microsoft.clarity.dd.a.c();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (redirectUrl != null) {
                    ISessionService service = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(ISessionService.class);
                    if (service != null) {
                        service.saveLoginData(service.getSessionId(), cookies);
                    }
                    webView.loadUrl(redirectUrl);
                    Log.d("teswtRefresh", "run: refresh cookie done,redirect:" + redirectUrl);
                } else {
                    AppLogger.info(TAG, "onPageStart: cookie is null ");
                }
            }
        });
    }

    /**
     * Entry point used by the autoLogin success callback; forwards to reloadAfterLogin on the
     * given client.
     */
    public static void retryAfterLogin(final ContainerWVUCWebViewClient client, final String url, final WVUCWebView webView) {
        client.reloadAfterLogin(url, webView);
    }

    /**
     * 上报H5加载成功
     */
    public final void trackH5Load(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        Uri uri = Uri.parse(url);
        if (uri == null) {
            return;
        }

        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        String mainUrl = scheme + "://" + host + (TextUtils.isEmpty(path) ? "" : path);

        Map<String, String> map = new HashMap<>();
        map.put("mainUrl", mainUrl);
        map.put("originalUrl", url);
        map.put("isqap", "false");
        com.microsoft.clarity.bl.UTTrackUtil.commitExposureEvent("Page_H5", "loadUrl", map);
    }

    // 添加page加载时间
    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);

        // Cost since the matching onPageStarted: a start at 10000 ms and a finish at 10850 ms give
        // firstLoadTime 850. If no start was seen, pageStartTime is still 0 and the value is the
        // whole elapsed realtime.
        long firstLoadCost = SystemClock.elapsedRealtime() - pageStartTime;
        c.f("PointLoadSuccessful").a("url", url).c();
        c.f("WebViewFirstLoadPerformance").a("url", url).a("firstLoadTime", firstLoadCost).c();

        trackH5Load(url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);

        // Both fields must be set here, before the error and finish callbacks for the same load
        // read them.
        this.mUrl = url;
        pageStartTime = SystemClock.elapsedRealtime();
        c.f("PointStartLoad").a("url", url).c();
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        // Only main-frame failures are reported, so a failing image or script does not mark the
        // page as failed.
        if (request != null && request.isForMainFrame()) {
            c.f("PointLoadFailed").a("url", this.mUrl).c();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // This overload carries no request, so every error it receives is reported.
        c.f("PointLoadFailed").a("url", this.mUrl).c();
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        if (request != null && request.isForMainFrame()) {
            c.f("PointLoadFailed").a("url", this.mUrl).c();
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
        // Reported for every SSL error, with no main-frame check; the handler is passed on to the
        // superclass.
        c.f("PointLoadFailed").a("url", this.mUrl).c();
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
        // When redirectChangePassword has navigated away, a JavaScript-typed response with a null
        // stream is returned in place of the fetch; otherwise the superclass decides.
        if (redirectChangePassword(request.getUrl().toString(), webView)) {
            InputStream stream = null;
            return new WebResourceResponse("text/javascript", "UTF-8", stream);
        }

        return super.shouldInterceptRequest(webView, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        // The same interception for the URL-only overload.
        if (redirectChangePassword(url, webView)) {
            InputStream stream = null;
            return new WebResourceResponse("text/javascript", "UTF-8", stream);
        }

        return super.shouldInterceptRequest(webView, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Log.d("WVUCWebViewClient", "shouldOverrideUrlLoading: " + url);
        // Empty URLs skip all custom handling.
        if (TextUtils.isEmpty(url)) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        if (handleCustomScheme(webView, url)) {
            // finishActivityForUrl runs on both paths, so a help-center URL reaches it whether or
            // not handleCustomScheme consumed it.
            finishActivityForUrl(url);
            return true;
        }

        finishActivityForUrl(url);

        return super.shouldOverrideUrlLoading(webView, url);
    }
}
