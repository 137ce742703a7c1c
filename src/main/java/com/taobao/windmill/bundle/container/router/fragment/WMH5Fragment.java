/*
 * Shows a web page inside the container as a fragment. The web view is created lazily, loads the
 * page model's entry URL, and sends links to a new URL to the container router. Nested clients
 * hook web view events: RapWebViewClient handles navigation, logs load and SSL errors, and drives
 * the progress line and timing stages; RapWebChromeClient logs console errors and sizes the
 * progress line; RapNetworkAdapter wraps each request's event handler so ajax results get logged.
 * onCreate prepares pageUrl and launchTimer, onCreateView builds the view and starts loading,
 * onViewCreated installs the clients, and onDestroy reports once and tears the view down.
 */
package com.taobao.windmill.bundle.container.router.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.taobao.windvane.extra.uc.AliNetworkAdapter;
import android.taobao.windvane.extra.uc.AliNetworkDecider;
import android.taobao.windvane.extra.uc.AliRequestAdapter;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.fj0.WMLPerfLog;
import com.microsoft.clarity.lj0.f;
import com.microsoft.clarity.qj0.i;
import com.taobao.windmill.WMLMultiProcessUtils;
import com.taobao.windmill.analyzer.LogStatus;
import com.taobao.windmill.bundle.container.core.IWMLContext;
import com.taobao.windmill.bundle.container.frame.INavBarBridge;
import com.taobao.windmill.bundle.container.router.WMLBaseFragment;
import com.taobao.windmill.bundle.container.router.WMLPageModel;
import com.taobao.windmill.bundle.container.utils.WMLLogUtils;
import com.taobao.windmill.bundle.container.utils.AppResources;
import com.taobao.windmill.rt.runtime.WMLAppType;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.web.module.compat.WMLUCClient;
import com.taobao.windmill.rt.web.render.WMLWebView;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebView;
import com.uc.webview.export.extension.UCCore;
import com.uc.webview.export.extension.UCExtension;
import com.uc.webview.export.internal.interfaces.EventHandler;
import com.uc.webview.export.internal.interfaces.IRequest;

import java.util.List;
import java.util.Map;

/**
 * Fragment state is mostly public so the nested clients, listeners and static accessors below can
 * reach it; mPageModel and mContext are inherited fields.
 */
public class WMH5Fragment extends WMLBaseFragment {
    public static final String logTag = "WMH5Fragment";
    /**
     * Created on first call to getWebView and set back to null in onDestroy, so a later getWebView
     * call builds a fresh view.
     */
    public WVUCWebView webView = null;
    public WMLUCClient ucClient = null;
    /**
     * The two clients are kept even before the web view exists, so getWebView can apply them when
     * it creates the view.
     */
    public WVUCWebViewClient webViewClient = null;
    public WVUCWebChromeClient chromeClient = null;
    /**
     * Created by initTimingLogger during onCreateView, and only when pageUrl and the web view are
     * both present; otherwise it stays null.
     */
    public WMLPerfLog pageTracer;
    public String pageUrl = null;
    public String appId;
    public boolean homePage;
    /**
     * Either the hosting activity's timer (first page) or a new one per page; it is set in
     * onCreate.
     */
    public com.microsoft.clarity.uj0.a launchTimer;
    public View progressLine;
    /**
     * Read once in onCreate; the progress line's width is derived from it as a share of this
     * value.
     */
    public int screenWidth;
    public i lifecycleTracker;
    /**
     * Set at the end of monitorPerformance so performance is reported at most once, whether from
     * onHiddenChanged or onDestroy.
     */
    public boolean performanceReported;

    /**
     * Null is ignored. The client is stored first and pushed to the view only if it already
     * exists; otherwise getWebView applies it later.
     */
    private void setWebViewClient(WVUCWebViewClient client) {
        if (client != null) {
            this.webViewClient = client;
            if (webView != null) {
                webView.setWebViewClient(client);
            }
        }

    }

    /**
     * Installed in onViewCreated; it turns in-page navigation into router page opens and ties page
     * load events to logging, progress and timing.
     */
    public class RapWebViewClient extends WVUCWebViewClient {

        public RapWebViewClient(Context context) {
            super(context);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the view has no current URL, or the target differs from it, the URL goes to the
            // router as a new page and true stops the view from loading it itself; for example, on
            // "a.html" a link to "b.html" is routed. Loading the same URL, or having no container
            // context or router, falls back to the default handling.
            if(TextUtils.isEmpty(view.getUrl()) || !view.getUrl().equals(url)){
                IWMLContext context = WMH5Fragment.this.getWMContainerContext();
                if (context != null && context.getRouter() != null) {
                    context.getRouter().openPage(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }else{
                return super.shouldOverrideUrlLoading(view, url);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // After the default handling, the container progress is hidden and a level-5 entry is
            // logged with the primary error appended to "FAIL_SSL_", e.g. a primary error of 3
            // gives "FAIL_SSL_3", together with the failing URL.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            if (WMH5Fragment.this.getWMContainerContext() != null) {
                WMH5Fragment.this.getWMContainerContext().hideProgress();
            }
            if (errorContextOf(WMH5Fragment.this) != null) {
                WMLLogUtils.logger.log(5, errorContextOf(WMH5Fragment.this).getAppId(), "FAIL_SSL_" + sslError.getPrimaryError(), "", "url", sslError.getUrl());
            }
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            // Hides the container progress, then logs "FAIL_" plus the error code, with the
            // description as the detail and s1 as the URL.
            super.onReceivedError(webView, i, s, s1);
            if (WMH5Fragment.this.getWMContainerContext() != null) {
                WMH5Fragment.this.getWMContainerContext().hideProgress();
            }
            if (receivedErrorContextOf(WMH5Fragment.this) != null) {
                WMLLogUtils.logger.log(5, receivedErrorContextOf(WMH5Fragment.this).getAppId(), "FAIL_" + i, s, "url", s1);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress line and records both the "pageLoaded" and "allFinished" stages
            // at the same moment.
            com.microsoft.clarity.qj0.d.c("WMH5Fragment loadUrl onPageFinished " + url);
            super.onPageFinished(view, url);
            if (progressLineOf(WMH5Fragment.this) != null) {
                setProgressLineVisible(WMH5Fragment.this, false);
            }
            timingLoggerOf(WMH5Fragment.this).setPerfLog("pageLoaded");
            timingLoggerOf(WMH5Fragment.this).setPerfLog("allFinished");
            // The launch timer gets the page name and a "renderComplete" mark before d() is
            // called, and only when both the timer and the page model exist.
            if (launchTimerOf(WMH5Fragment.this) != null && pageModelFor(WMH5Fragment.this) != null) {
                launchTimerOf(WMH5Fragment.this).a("pageName", renderPageModelOf(WMH5Fragment.this).getPageName());
                launchTimerOf(WMH5Fragment.this).c("renderComplete");
                launchTimerOf(WMH5Fragment.this).d();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (progressLineOf(WMH5Fragment.this) != null) {
                // Shows the line at 1% of the screen width when loading starts, e.g. 1080 px gives
                // 10 px; onProgressChanged then widens it.
                setProgressLineVisible(WMH5Fragment.this, true);
                ViewGroup.LayoutParams params = progressLineOf(WMH5Fragment.this).getLayoutParams();
                //显示一点点
                params.width = (int) (screenWidthOf(WMH5Fragment.this) * 0.01);
            }
        }
    }

    /**
     * These static accessors let the nested and anonymous classes read fragment fields; all the
     * context accessors return the same mContext, and the page model accessors the same
     * mPageModel.
     */
    public static WMLPageModel emptyScreenPageModelOf(WMH5Fragment fragment) {
        return fragment.mPageModel;
    }

    public static WMLPerfLog timingLoggerOf(WMH5Fragment fragment) {
        return fragment.pageTracer;
    }

    public static IWMLContext errorContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext consoleContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext consoleAppContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext endDataContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext endDataAppContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext errorAjaxContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static IWMLContext errorAjaxAppContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    public static View progressLineOf(WMH5Fragment fragment) {
        return fragment.progressLine;
    }

    /**
     * Goes through showProgressLine, which changes visibility only when it actually differs.
     */
    public static void setProgressLineVisible(WMH5Fragment fragment, boolean show) {
        fragment.showProgressLine(show);
    }

    public static int screenWidthOf(WMH5Fragment fragment) {
        return fragment.screenWidth;
    }

    public static com.microsoft.clarity.uj0.a launchTimerOf(WMH5Fragment fragment) {
        return fragment.launchTimer;
    }

    public static WMLPageModel pageModelFor(WMH5Fragment fragment) {
        return fragment.mPageModel;
    }

    public static WMLPageModel renderPageModelOf(WMH5Fragment fragment) {
        return fragment.mPageModel;
    }

    public static IWMLContext receivedErrorContextOf(WMH5Fragment fragment) {
        return fragment.mContext;
    }

    /**
     * Installed in onViewCreated; it reports page console errors and maps load progress to the
     * width of the progress line.
     */
    public class RapWebChromeClient extends WVUCWebChromeClient {

        private RapWebChromeClient() {
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR && mWebView != null
                    && consoleContextOf(WMH5Fragment.this) != null) {
                WMLLogUtils.logger.log(5, consoleAppContextOf(WMH5Fragment.this).getAppId(), "FAIL_CONSOLE", String.valueOf(consoleMessage.lineNumber()) + consoleMessage.message(), "url", mWebView.getUrl());
            }

            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            if (progressLineOf(WMH5Fragment.this) != null) {
                ViewGroup.LayoutParams params = progressLineOf(WMH5Fragment.this).getLayoutParams();
                // Width is the screen width scaled by percent progress, e.g. 1080 * 45 / 100 = 486
                // px, truncated to int. At 100 the line is hidden, and at 0 it is shown again.
                float currentWidth = (float) screenWidthOf(WMH5Fragment.this) * progress / 100.0f;
                params.width = (int) currentWidth;
                progressLineOf(WMH5Fragment.this).setLayoutParams(params);
                if (progress == 100) {
                    setProgressLineVisible(WMH5Fragment.this, false);
                } else if (progress == 0) {
                    setProgressLineVisible(WMH5Fragment.this, true);
                }

            }
        }
    }

    @Override
    public void onAttach(Context context) {
        com.microsoft.clarity.qj0.d.c("WMH5Fragment onAttach  ");
        super.onAttach(context);
    }

    /**
     * Builds the view once and then returns the cached one. It returns null while the fragment has
     * no activity, and nothing is cached in that case.
     */
    public WVUCWebView getWebView() {
        if (webView == null) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return null;
            }

            webView = new WVUCWebView(activity);
            String userAgent = webView.getSettings().getUserAgentString();
            if (userAgent != null) {
                // The " Windmill/8" token is appended only when the view reports a user agent
                // string.
                userAgent += " Windmill/8";
            }

            webView.setUserAgentString(userAgent);

            // During the first call from onCreateView these fields are usually still null, and the
            // setters ignore null; the clients arrive in onViewCreated.
            setWebViewClient(webViewClient);
            setChromeClient(chromeClient);

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView.setLayoutParams(params);
            // The UC client and its listeners are created only once per fragment, even if the web
            // view is rebuilt later.
            if (ucClient == null) {
                ucClient = new WMLUCClient(webView);
                ucClient.setEmptyScreenListener(new WMLUCClient.WMLUCClientEmptyScreenListener() {
                    @Override
                    public void onEmptyScreen(String url, Object obj, String obj2) {
                        // Reports a "weexPageEmpty" event with this page's model when the UC
                        // client detects an empty screen.
                        AppResources.pageMonitor.commitEvent(WMH5Fragment.this.getWMContainerContext(), "weexPageEmpty", null, emptyScreenPageModelOf(WMH5Fragment.this));
                    }
                });
                ucClient.setT2Listener(new WMLUCClient.WMLUCClientT2Listener() {
                    @Override
                    public void onT2Get(String s, String t2) {
                        // The T2 value is parsed with Long.valueOf and stored under "uct2"; for
                        // example "1520" becomes 1520. A non-numeric value throws, the exception
                        // is swallowed, and the stage is simply not recorded.
                        try {
                            if(timingLoggerOf(WMH5Fragment.this) != null){
                                timingLoggerOf(WMH5Fragment.this).getStages().put("uct2",Long.valueOf(t2));
                            }

                        }catch (Exception e){
                            // ignored
                        }
                    }
                });
                UCExtension ucExtension = webView.getUCExtension();
                if (ucExtension != null) {
                    ucExtension.setClient(ucClient);
                }
            }
            // The custom network adapter is registered only when com.microsoft.clarity.qj0.a.v()
            // is true and the view core type is not 2.
            if (com.microsoft.clarity.qj0.a.v() && webView.getCurrentViewCoreType() != 2) {
                //支持ali混合网络栈，开关控制
                AliNetworkAdapter adapter = new RapNetworkAdapter(getContext().getApplicationContext(), "windmill");
                UCCore.setThirdNetwork(adapter, new AliNetworkDecider());
            }
        }

        return webView;
    }

    /**
     * Each of the three request entry points wraps the UC event handler in a RapEventHandler bound
     * to the request URL. A handler that is already wrapped is passed through, so results are
     * never logged twice.
     */
    public class RapNetworkAdapter extends AliNetworkAdapter {

        public RapNetworkAdapter(Context context) {
            super(context);
        }

        public RapNetworkAdapter(Context context, String identity) {
            super(context, identity);
        }

        @Override
        public IRequest formatRequest(EventHandler handler, String url, String userAgent, boolean withCookie, Map<String, String> heads, Map<String, String> forms, Map<String, String> frontCookies, Map<String, byte[]> postDatas, long followRedirect, int useCache, int isRedirectRequest) {
            return super.formatRequest(handler instanceof RapEventHandler ? handler : new RapEventHandler(handler, url), url, userAgent, withCookie, heads, forms, frontCookies, postDatas, followRedirect, useCache, isRedirectRequest);
        }

        @Override
        public boolean requestURL(EventHandler handler, String url, String userAgent, boolean withCookie, Map<String, String> heads, Map<String, String> forms, Map<String, String> frontCookies, Map<String, byte[]> postDatas, long followRedirect, int useCache, int isRedirectRequest) {
            return super.requestURL(handler instanceof RapEventHandler ? handler : new RapEventHandler(handler, url), url, userAgent, withCookie, heads, forms, frontCookies, postDatas, followRedirect, useCache, isRedirectRequest);
        }

        @Override
        public boolean sendRequest(IRequest request) {
            // The request must be an AliRequestAdapter; any other type makes this cast throw
            // ClassCastException.
            AliRequestAdapter adp = (AliRequestAdapter)request;
                                adp.setEventHandler(adp.getEventHandler() instanceof RapEventHandler ? adp.getEventHandler() :
                    new RapNetworkAdapter.RapEventHandler(adp.getEventHandler(), request.getUrl()));
                                return super.sendRequest(request);
        }
        /**
         * Forwards every callback unchanged to the wrapped handler. Only endData and error add a
         * log entry, and they do so after the delegate has run.
         */
        public class RapEventHandler implements EventHandler {
            public EventHandler delegate;
            public String requestUrl;

            public RapEventHandler(EventHandler delegate, String requestUrl) {
                this.delegate = delegate;
                this.requestUrl = requestUrl;
            }

            @Override
            public void setRequest(IRequest iRequest) {
                delegate.setRequest(iRequest);
            }

            @Override
            public void status(int i, int i1, int i2, String s) {
                delegate.status(i, i1, i2, s);
            }

            @Override
            public void data(byte[] bytes, int i) {
                delegate.data(bytes, i);
            }

            @Override
            public void endData() {
                delegate.endData();
                if (endDataContextOf(WMH5Fragment.this) != null) {
                    // Logs a level-3 "SUCCESS_AJAX" entry with the URL captured when the handler
                    // was wrapped, but only when a container context exists.
                    WMLLogUtils.logger.log(3, endDataAppContextOf(WMH5Fragment.this).getAppId(), "SUCCESS_AJAX", "", "url", requestUrl);
                }
            }

            @Override
            public void headers(Object o) {
                delegate.headers(o);
            }

            @Override
            public void headers(Map<String, List<String>> map) {
                delegate.headers(map);
            }

            @Override
            public void certificate(SslCertificate sslCertificate) {
                delegate.certificate(sslCertificate);
            }

            @Override
            public void error(int i, String s) {
                delegate.error(i, s);
                if (errorAjaxContextOf(WMH5Fragment.this) != null) {
                    // The error code is appended with no separator, e.g. code -2 gives
                    // "FAIL_AJAX-2", with the message as the detail.
                    WMLLogUtils.logger.log(5, errorAjaxAppContextOf(WMH5Fragment.this).getAppId(), "FAIL_AJAX" + i, s, "url", requestUrl);
                }
            }

            @Override
            public boolean handleSslErrorRequest(SslError sslError) {
                return delegate.handleSslErrorRequest(sslError);
            }

            @Override
            public boolean isSynchronous() {
                return delegate.isSynchronous();
            }

            @Override
            public int getNetworkEngin() {
                return delegate.getNetworkEngin();
            }

            @Override
            public void setNetworkEngin(int i) {
                delegate.setNetworkEngin(i);
            }

            @Override
            public int getResourceType() {
                return delegate.getResourceType();
            }

            @Override
            public void setResourceType(int i) {
                delegate.setResourceType(i);
            }

        }
    }

    /**
     * This fragment provides no navigation bar.
     */
    @Override
    public INavBarBridge getNavBar() {
        return null;
    }

    /**
     * Left empty and does not call super, so no instance state is saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Steps back through the web history when possible and returns true to consume the press.
     * Calling getWebView can create a view if none exists yet.
     */
    public boolean onBackPressed() {
        if (getWebView() != null && getWebView().canGoBack()) {
            getWebView().goBack();
            return true;
        }
        return false;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The screen width read here is used later to size the progress line.
        super.onCreate(savedInstanceState);
        screenWidth = com.microsoft.clarity.qj0.a.t();

        // The tracker is created here and then called from each lifecycle callback (start, stop,
        // resume, pause, destroy).
        lifecycleTracker = new i(getContext());
        lifecycleTracker.b();
        if (mPageModel != null) {
            pageUrl = mPageModel.getEnterPageUrl();
            homePage = mPageModel.isHomePage;
        }

        // The launch timer is set only when the hosting activity is an IWMLContext.
        if (mPageModel != null && getActivity() instanceof IWMLContext) {
            com.microsoft.clarity.uj0.a parentTimer = ((IWMLContext) getActivity()).getTimingLogger();
            // The first page shares the activity's timer. Later pages get their own timer, built
            // with (3, "AppPage") and passed parentTimer.h() through b().
            if (mPageModel.isFirstPage) {
                launchTimer = parentTimer;
            } else {
                launchTimer = new com.microsoft.clarity.uj0.a(3, "AppPage");
                launchTimer.b(parentTimer.h());
            }

        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is vertical: the thin progress line on top, with the web view added below it.
        LinearLayout ll = new LinearLayout(getContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        progressLine = new View(getContext());
        progressLine.setBackgroundColor(Color.parseColor("#FE5A00"));
        progressLine.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, com.microsoft.clarity.qj0.a.h(1));
        ll.addView(progressLine, params);

        // Times only the getWebView call, since that call may create the view, and logs the
        // elapsed milliseconds.
        long start =  System.currentTimeMillis();
        WVUCWebView webView = getWebView();
        long end =  System.currentTimeMillis();
        long cost = end - start;
        com.microsoft.clarity.qj0.d.c("WMH5Fragment init webview cost =" +cost);
        // Timing and loading happen only when there is both a URL and a view; otherwise the page
        // stays blank and only a debug line is logged.
        if (pageUrl != null && this.webView != null) {
            initTimingLogger();
            if (pageTracer != null) {
                pageTracer.setPerfLog("pageFileLoaded");
                pageTracer.setPerfLog("createPageStart");
                pageTracer.setPerfLog("createViewStart");
                pageTracer.setPerfLog("pageStart");
            }
            // Non-first pages record an appLaunchTime of 0. The first page records the tracer's
            // start time minus the container's app init time, e.g. 5200 - 4000 = 1200 ms, which
            // needs a container context.
            if (mPageModel != null && !mPageModel.isFirstPage) {
                pageTracer.getStages().put("appLaunchTime", 0L);
                if (launchTimer != null) {
                    launchTimer.c("pageFrameComplete");
                }
            } else {
                if (getWMContainerContext() != null) {
                    pageTracer.getStages().put("appLaunchTime", pageTracer.getStartTime() - getWMContainerContext().getAppPerfInitTime());
                    if (launchTimer != null) {
                        launchTimer.c("firstPageFrameComplete");
                    }
                }
            }
            com.microsoft.clarity.qj0.d.c("WMH5Fragment loadUrl  ");
            // onRenderSuccess is signalled right after loadUrl is called, without waiting for the
            // page to finish loading.
            this.webView.loadUrl(pageUrl);
            if (this.getWMContainerContext() != null) {
                this.getWMContainerContext().onRenderSuccess();
            }
        } else {
            TaoLog.d(logTag, "image urls is null");
        }
        // The local variable holds the same view getWebView cached in the field.
        ll.addView(webView);
        if (pageTracer != null) {
            pageTracer.setPerfLog("createPageEnd");
            pageTracer.setPerfLog("pageShown");
        }

        return ll;
    }

    @Override
    public void onDestroy() {
        // Performance is reported first, while launchTimer and the page model are still in place;
        // the flag makes this a no-op if onHiddenChanged already reported.
        monitorPerformance();

        if (pageTracer != null) {
            pageTracer.setPerfLog("pageClosed");
            // 可交互时间
            try{
                // The interactable stage is the H5 page time minus the tracer's page start time,
                // e.g. 3400 - 1000 = 2400. It is recorded only when that time is positive, and any
                // error here is swallowed.
                if(webView != null && webView.wvaitManager != null && webView.wvaitManager.time_H5Pages > 0){
                    pageTracer.getStages().put("interactable",webView.wvaitManager.time_H5Pages - pageTracer.getPageStartTime());
                }
            }catch (Throwable e){

            }
        }
        // The page result is committed with a page object whose path is pageUrl and whose
        // appInstance is the tracer, tagged with the WEEX app type.
        WMLPageObject wmlPageObject = new WMLPageObject() {
            @Override
            public String getPagePath() {
                return "";
            }
        };
        wmlPageObject.path = pageUrl;
        wmlPageObject.appInstance = pageTracer;

        AppResources.pageMonitor.commitPageResult(getWMContainerContext(), wmlPageObject, "SUCCESS", "", "", WMLAppType.WEEX.toString());
        // The view is hidden, cleared, detached from its parent and destroyed before the field is
        // nulled. Detaching it first means destroy never runs while it is still in a view tree.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
            webView = null;
        }

        if (lifecycleTracker != null) {
            lifecycleTracker.c();
        }

        // Exceptions thrown by the base class's destroy are caught and logged instead of being
        // rethrown.
        try {
            super.onDestroy();
        } catch (Exception e) {
            TaoLog.e(logTag, e.getMessage());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onBack() {
        // Always returns false.
        return false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to the web view only and does not call super.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleTracker != null) {
            lifecycleTracker.i();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleTracker != null) {
            lifecycleTracker.j();
        }
    }

    //if fragment is visible ,resume web view
    @Override
    public void onResume() {
        // The web view and tracker resume before the base class. Page visibility and page info are
        // updated only when the fragment is visible together with its parent.
        if (webView != null) {
            webView.onResume();
        }
        if (lifecycleTracker != null) {
            lifecycleTracker.h();
        }
        super.onResume();

        if (isVisibleWithParent()) {
            AppResources.onPageVisible(this, mContext);
            AppResources.updatePageInfo(WMH5Fragment.this.getActivity(), WMH5Fragment.this.mContext, pageUrl, homePage);
        }
    }

    //if fragment is gone, pause webview
    @Override
    public void onPause() {
        // The web view and tracker are paused before the base class's onPause runs.
        if (webView != null) {
            webView.onPause();
        }
        if (lifecycleTracker != null) {
            lifecycleTracker.e();
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing again repeats the visibility updates from onResume. Hiding reports performance,
        // which happens only once per fragment.
        if (!hidden) {
            if (isVisibleWithParent()) {
                AppResources.onPageVisible(this, mContext);
                AppResources.updatePageInfo(WMH5Fragment.this.getActivity(), WMH5Fragment.this.mContext, pageUrl, homePage);
            }
        } else {
            monitorPerformance();
        }
    }

    @Override
    public void reload() {
        super.reload();
        // Runs after the base reload. getWebView returns null while the fragment has no activity.
        getWebView().reload();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // By now the view exists, so both clients take effect immediately and replace any earlier
        // ones.
        setChromeClient(new RapWebChromeClient());
        setWebViewClient(new RapWebViewClient(getContext()));
    }

    /**
     * Switches only between GONE and VISIBLE, so an INVISIBLE line is left unchanged. progressLine
     * must already exist, which onCreateView ensures.
     */
    public final void showProgressLine(boolean show) {
        if (show) {
            if (progressLine.getVisibility() == View.GONE) {
                progressLine.setVisibility(View.VISIBLE);
            }
        } else {
            if (progressLine.getVisibility() == View.VISIBLE) {
                progressLine.setVisibility(View.GONE);
            }
        }
    }

    public final void initTimingLogger() {
        // Each call replaces the tracer. The app id, template id, version, code status and code
        // URL are copied only when the container context and the matching parts are present.
        pageTracer = new WMLPerfLog();
        if (getWMContainerContext() != null) {
            appId = getWMContainerContext().getAppId();
            pageTracer.setAppId(appId);
            // 先获取appinfo，再获取code
            if (getWMContainerContext().getAppInfo() != null && getWMContainerContext().getAppInfo().appInfo != null) {

                pageTracer.setTemplateAppId(getWMContainerContext().getAppInfo().appInfo.templateAppId);
                pageTracer.setVersion(getWMContainerContext().getAppInfo().appInfo.version);
            }
            if (getWMContainerContext().getAppCode() != null) {

                if (getWMContainerContext().getAppCode().getStatus() != null) {
                    pageTracer.setStatus(getWMContainerContext().getAppCode().getStatus().toString());
                }
                pageTracer.setUrl(getWMContainerContext().getAppCode().orgUrl);
            }
        }
    }

    public final void monitorPerformance() {
        // Runs only when a launch timer exists and nothing has been reported yet. The first page
        // and other pages use different commit calls.
        if (!performanceReported && launchTimer != null) {

            if (mPageModel != null && mPageModel.isFirstPage) {
                AppResources.pageMonitor.commitFirstPagePerformance(getWMContainerContext(), launchTimer, getMonitorExtra());
            } else {
                AppResources.pageMonitor.commitPagePerformance(getWMContainerContext(), launchTimer, getMonitorExtra());
            }

            // The detailed event is built only when launchTimer.f() is non-null; the flag is set
            // afterwards either way.
            if (launchTimer.f() != null) {
                JSONObject jsonObject = new JSONObject();
                JSONObject result = new JSONObject();
                // The dimension part merges launchTimer.h(), the monitor extra's a map and the
                // process and phone class values. Later puts overwrite earlier keys.
                if (launchTimer.h() != null) {
                    jsonObject.putAll(launchTimer.h());
                }
                f monitorExtra = getMonitorExtra();
                if (monitorExtra != null && !monitorExtra.a.isEmpty()) {
                    jsonObject.putAll(monitorExtra.a);
                }

                jsonObject.put("InSubProcess", String.valueOf(WMLMultiProcessUtils.isSubProcess()));
                jsonObject.put("PhoneClass", WMLMultiProcessUtils.getPhoneClass());

                // Each pair's first element is cast to String to become a measure key; a
                // non-String key would throw ClassCastException.
                for (Pair itemPair : launchTimer.f()) {
                    result.put((String) itemPair.first, itemPair.second);
                }

                result.put("launchTotal", launchTimer.i());

                // The extra's b entries are merged after launchTotal, so they overwrite any
                // measure with the same key.
                if (monitorExtra != null && !monitorExtra.b.isEmpty()) {
                    result.putAll(monitorExtra.b);
                }

                // The appType is taken from the merged dimension, so it is null when no source
                // provided it.
                String appType = jsonObject.getString("appType");
                JSONObject eventData = new JSONObject();
                eventData.put("appType", appType);
                eventData.put("dimension", jsonObject);
                eventData.put("measure", result);
                eventData.put("pageName", mPageModel.getPageName());

                // The same event goes to the analyzer log under this fragment's context id, and
                // its JSON text also goes to the tracker's g() when a() returns true.
                com.microsoft.clarity.ti0.WMLAnalyzer.Log.step(getContextId(), "update", "PERFORMANCE", LogStatus.NORMAL, eventData);
                //监控页面performance
                if (lifecycleTracker != null && lifecycleTracker.a()) {
                    String data = eventData.toJSONString();
                    lifecycleTracker.g(data);
                }

            }
            performanceReported = true;
        }
    }

    /**
     * Returns false without acting when there is no container context or router, so the caller
     * keeps handling the URL; otherwise the router opens it as a new page.
     */
    public boolean openPageFromWeb(WMLWebView view, String url) {
        if (getWMContainerContext() == null || getWMContainerContext().getRouter() == null) {
            return false;
        }
        getWMContainerContext().getRouter().openPage(url);
        return true;
    }


    /**
     * Null is ignored; the client is stored and applied to the view only if the view already
     * exists.
     */
    public final void setChromeClient(WVUCWebChromeClient client) {
        if (client != null) {
            this.chromeClient = client;
            if (webView != null) {
                webView.setWebChromeClient(chromeClient);
            }
        }

    }
}
