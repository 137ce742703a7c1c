/*
 * Hosts one mini-app page in a UC-core WindVane web view and reports its lifecycle to an
 * AppRenderer.RenderListener. render configures the view and installs a UC client that flags empty
 * screens. It also installs a MiniAppWebViewClient, whose callback forwards local fetches, page
 * finish and load errors to the listener, and a chrome client for titles, then loads the page as
 * inline HTML or by URL. Messages sent before a receiver registers are buffered and replayed on
 * registration. Every constructor wraps the context in a MutableContextWrapper so setOuterCtx can
 * swap the base context later.
 */
package com.taobao.windmill.rt.web.render;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.net.Uri;
import android.net.http.SslError;
import android.taobao.windvane.extra.uc.WVUCWebChromeClient;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.taobao.windvane.util.MimeTypeEnum;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.microsoft.clarity.jk0.d;
import com.taobao.windmill.rt.render.AppRenderer;
import com.taobao.windmill.rt.runtime.AppInstance;
import com.taobao.windmill.rt.runtime.WMLPageObject;
import com.taobao.windmill.rt.web.module.compat.WMLUCClient;
import com.uc.webview.export.SslErrorHandler;
import com.uc.webview.export.WebResourceRequest;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.WebSettings;
import com.uc.webview.export.WebView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class WMLUCWebView extends WVUCWebView implements WMLWebView {
    /**
     * Null until registerMessageReceiver runs; while it is null, sendMessageToRenderer buffers
     * messages instead of delivering them.
     */
    private AppRenderer.MessageReceiver mMessageReceiver;
    /**
     * Set by render or setRenderListener. The callbacks built in render read this field when they
     * fire, so a later setRenderListener redirects them too.
     */
    private AppRenderer.RenderListener mRenderListener;
    /**
     * Given to render and passed back in every listener report, and in the clientId query of
     * file-loaded pages.
     */
    private String mClientId;
    /**
     * Kept so setRenderListener can hand a new listener to the chrome client that render
     * installed.
     */
    private MiniAppWebChromeClient mMiniAppWebChromeClient;
    private WMLUCClient mWMLUCClient;
    private String mAppId;
    /**
     * Created on the first message that arrives with no receiver, and emptied on registration and
     * by destroyWebView.
     */
    private List<Object> mMessageBuffer;

    /**
     * Business code that every constructor passes to setBizCode.
     */
    public static final String WML_BIZ_ID = "windmill";

    public WMLUCWebView(Context context, AttributeSet attrs, int defStyle) {
        // 使用MutableContextWrapper wrap上下文
        super(new MutableContextWrapper(context), attrs, defStyle);
        setBizCode(WML_BIZ_ID);
    }

    public WMLUCWebView(Context context, AttributeSet attrs) {
        // 使用MutableContextWrapper wrap上下文
        super(new MutableContextWrapper(context), attrs);
        setBizCode(WML_BIZ_ID);
    }

    public WMLUCWebView(Context context) {
        // 使用MutableContextWrapper wrap上下文
        super(new MutableContextWrapper(context));
        setBizCode(WML_BIZ_ID);
    }

    /**
     * setOuterCtx swaps the base context only when this reports true.
     */
    public static boolean isU4Core(){
        return WVUCWebView.getUCSDKSupport();
    }

    /**
     * Appends " Windmill/" plus a version to the current user agent. The version is the "version"
     * entry of d.a_9 when that key exists, otherwise the tail of d.w starting at "Windmill". With
     * neither, the suffix is just "Windmill/".
     */
    private void setUA() {
        String version = "";
        if (d.a_9.containsKey("version")) {
            version = (String)d.a_9.get("version");
        } else {
            int i = d.w.indexOf("Windmill");
            if (i != -1) {
                version = d.w.substring(i);
            }
        }
        String ua = getUserAgentString() + " Windmill/" + version;
        setUserAgentString(ua);
    }

    /**
     * The view itself is the root view handed to the host.
     */
    @Override
    public View _getRootView() {
        return this;
    }


    /**
     * shouldOverrideUrlLoading calls this through a WVUCWebView cast, so its dialogs and activity
     * starts use the wrapped context rather than the wrapper.
     */
    @Override
    public Context _getContext() {
        // 获取MutableContextWrapper包装的原始Context对象
        if (getContext() instanceof MutableContextWrapper) {
            return ((MutableContextWrapper)getContext()).getBaseContext();
        }
        return getContext();
    }


    /**
     * Tears down in this order: hide, detach child views, destroy the core, then drop buffered
     * messages so none are replayed to a receiver registered afterwards.
     */
    @Override
    public void destroyWebView() {
        setVisibility(GONE);
        removeAllViews();
        coreDestroy();
        if (mMessageBuffer != null) {
            mMessageBuffer.clear();
        }
    }

    @Override
    public void _onResume() {
        onResume();
    }

    @Override
    public void _onPause() {
        onPause();
    }

    /**
     * Replays buffered messages in arrival order to the new receiver, then clears the buffer so
     * they are not delivered a second time.
     */
    @Override
    public void registerMessageReceiver(AppRenderer.MessageReceiver messageReceiver) {
        this.mMessageReceiver = messageReceiver;
        if (mMessageBuffer != null && mMessageBuffer.size() != 0) {
            for (Object message : mMessageBuffer) {
                mMessageReceiver.onMessage(message);
            }
            mMessageBuffer.clear();
        }
    }

    /**
     * Goes through the reload override below so loadCallback is notified as well.
     */
    @Override
    public void _reload() {
        reload();
    }
    /**
     * Set by setLoadCallback and notified before every reload made through this view's reload.
     */
    WMLWebView.LoadCallback loadCallback = null;
    @Override
    public void reload() {
        if (loadCallback != null) {
            loadCallback.onLoad();
        }
        super.reload();
    }

    /**
     * Sets up and loads one page. The listener gets onAddView first. Settings, clients and the
     * user agent are all in place before the load starts, so the first page events reach the new
     * clients.
     */
    @Override
    public void render(final String clientId, WMLPageObject pageObject,
                       AppRenderer.RenderListener renderListener) {
        this.mRenderListener = renderListener;
        if (this.mRenderListener != null) {
            this.mRenderListener.onAddView(WMLUCWebView.this);
        }
        this.mClientId = clientId;
        // A fresh UC client is made per render; its empty-screen event is reported to the listener
        // as exception "emptyScreen" with the page URL.
        mWMLUCClient = new WMLUCClient(this);
        mWMLUCClient.setEmptyScreenListener(new WMLUCClient.WMLUCClientEmptyScreenListener() {
            @Override
            public void onEmptyScreen(String clientId, Object webView, String url) {
                if (mRenderListener != null) {
                    mRenderListener.onException(mClientId, url, "emptyScreen");
                }
            }
        });
        WebSettings setting = getSettings();
        //自适应屏幕
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        // Zoom controls and zoom are enabled alongside the fit-to-screen settings, over-scroll is
        // turned off, and the view fills its parent.
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setVerticalScrollbarOverlay(true);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Without the UC extension the inherited client stays and the empty-screen client is never
        // installed.
        if (getUCExtension() != null) {
            //覆盖WVUCWebView原有的client
            getUCExtension().setClient(mWMLUCClient);
        }
        // Bridges MiniAppWebViewClient events to the current render listener: local file lookups,
        // page finish with the measured size, and load errors under this client id.
        setWebViewClient(new MiniAppWebViewClient(context, new WebPageRenderCallback() {
            @Override
            public String fetchLocal(String url, AppInstance.WMLocalResType type) {
                return mRenderListener.fetchLocal(url,type);
            }

            // Timings read after page load are discarded here.
            @Override
            public void onPagePerf(JSONObject perf) {
            }

            @Override
            public void onPageFinished() {
                // Width and height are the measured sizes at the moment the page finishes; they
                // are 0 if no measure pass has run yet.
                mRenderListener.onRenderSuccess(mClientId,
                        WMLUCWebView.this, getMeasuredWidth(), getMeasuredHeight());
            }

            @Override
            public void onException(String code, String message) {
                mRenderListener.onRenderError(mClientId, code, message);
            }
        }));
        // Set before the load below so the first request already carries the Windmill suffix.
        setUA();
        mMiniAppWebChromeClient = new MiniAppWebChromeClient(context, mRenderListener);
        setWebChromeClient(mMiniAppWebChromeClient);
        // For file loads this string is the HTML itself, while path supplies only the base URL.
        String htmlCode = pageObject.getPagePath();
        String pageName = pageObject.route;
        String bundleUrl = pageObject.path;
        // A null path is reported as EMPTY_BUNDLE_URL. A non-null path with any load type other
        // than the two below loads nothing.
        if (bundleUrl != null) {
            WMLPageObject.LoadType loadType = pageObject.loadType;
            if (loadType == WMLPageObject.LoadType.LOAD_FROM_FILE) {
                Uri.Builder uriBuilder = Uri.parse(bundleUrl).buildUpon();
                uriBuilder.appendQueryParameter("pageName", pageName);
                uriBuilder.appendQueryParameter("clientId", mClientId);
                String url = uriBuilder.build().toString();
                loadDataWithBaseURL(url, htmlCode, "text/html", "utf-8",null);
            } else if (loadType == WMLPageObject.LoadType.LOAD_ONLINE) {
                loadUrl(bundleUrl);
            }
        } else if (mRenderListener != null) {
            mRenderListener.onRenderError(mClientId, "EMPTY_BUNDLE_URL", "PageObject.bundleUrl is null");
        }
    }

    @Override
    public void _loadUrl(String url) {
        super.loadUrl(url);
    }

    /**
     * Without a receiver, the message is kept in mMessageBuffer and later delivered by
     * registerMessageReceiver.
     */
    @Override
    public void sendMessageToRenderer(Object data) {
        if (mMessageReceiver != null) {
            mMessageReceiver.onMessage(data);
        } else {
            if (mMessageBuffer == null) {
                mMessageBuffer = new CopyOnWriteArrayList<>();
            }
            mMessageBuffer.add(data);
            Log.e("WMLUCWebView", "message receiver is null, drop message: " + data);
        }

    }

    @Override
    public String getClientId() {
        return mClientId;
    }

    @Override
    public String getAppId() {
        return mAppId;
    }

    @Override
    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * Acts only on the U4 core and only while the constructor's wrapper is still the view context;
     * otherwise the call has no effect.
     */
    @Override
    public void setOuterCtx(Context outerCtx) {
        if (isU4Core() && (getContext() instanceof MutableContextWrapper)) {
            ((MutableContextWrapper)getContext()).setBaseContext(outerCtx);
        }
    }

    /**
     * Also updates the chrome client when render has already created it. Before render, only the
     * field is set, and render passes it on.
     */
    @Override
    public void setRenderListener(AppRenderer.RenderListener renderListener) {
        this.mRenderListener = renderListener;
        if (mMiniAppWebChromeClient != null) {
            mMiniAppWebChromeClient.setRenderListener2(mRenderListener);
        }
    }

    @Override
    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    /**
     * Lets MiniAppWebViewClient report to its owner without depending on the view class.
     */
    public interface WebPageRenderCallback {
        void onPagePerf(JSONObject perf);
        void onPageFinished();
        String fetchLocal(String url, AppInstance.WMLocalResType resType);
        void onException(String errorCode, String msg);
    }

    /**
     * Web view client that reports page finish, performance timings and load errors through
     * renderCallback. It also serves matching requests from local files and decides which
     * navigations leave the page.
     */
    public static class MiniAppWebViewClient extends WVUCWebViewClient{
        public WebPageRenderCallback renderCallback;

        public MiniAppWebViewClient(Context context, WebPageRenderCallback renderCallback) {
            super(context);
            this.renderCallback = renderCallback;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Reads navigation timing domLoading and domComplete as dl and dc, or an empty object
            // when the page has no performance.timing.
            webView.evaluateJavascript("(function(e){if (!e.performance || !e.performance.timing) return {};var time = e.performance.timing;return {dl:time.domLoading,dc:time.domComplete}})(this);", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    JSONObject perfData = null;
                    try {
                        if (!TextUtils.isEmpty(value)) {
                            String s = value;
                            // The result may arrive as a quoted, escaped JSON string. Stripping
                            // the outer quotes and every backslash turns "{\"dl\":1,\"dc\":2}"
                            // into {"dl":1,"dc":2}. Any parse failure leaves perfData null, which
                            // is still passed on.
                            if (s.startsWith("\"") && s.endsWith("\"")) {
                                s = s.substring(1, s.length() - 1);
                            }
                            JSONObject jo = new JSONObject(s.replace("\\", "") );
                            perfData = jo;
                        }
                    } catch (Exception e) {
                    }
                    renderCallback.onPagePerf(perfData);
                }
            });
            // Page finish is reported right away, before the timing script returns its value.
            if (renderCallback != null) {
                renderCallback.onPageFinished();
            }
        }

        /**
         * Serves a request from a local file when the URL ends in a known file extension and
         * renderCallback gives an existing path; everything else goes to default handling.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            int idx = url.lastIndexOf(".");
            if (idx > 0) {
                // The text after the last dot, upper-cased, must name a MimeTypeEnum constant. For
                // example, logo.png gives PNG, while app.js?v=1 gives JS?V=1, which no enum
                // constant can match, so the request falls through.
                String fileExt = url.substring(idx + 1);
                AppInstance.WMLocalResType localResType = AppInstance.WMLocalResType.text;
                String expectMimeType = "";
                try {
                    expectMimeType = MimeTypeEnum.valueOf(fileExt.toUpperCase()).getMimeType();
                } catch (Exception e) {
                    Log.e("WMLUCWebView","Unsupport mimetype");
                }
                if (TextUtils.isEmpty(expectMimeType)) {
                    return super.shouldInterceptRequest(webView, request);
                }
                // Any MIME type containing "image" asks for an image resource; all others ask for
                // text.
                if (expectMimeType.contains("image")) {
                    localResType = AppInstance.WMLocalResType.image;
                }
                // fetchLocal receives the full request URL. An empty result or a path that does
                // not exist leaves the request to default handling.
                String localUrl = renderCallback.fetchLocal(url, localResType);
                if (!TextUtils.isEmpty(localUrl)) {
                    File file = new File(localUrl);
                    if (file.exists()) {
                        try {
                            Log.i("WMLUCWebView","cache hit");
                            FileInputStream is = new FileInputStream(file);
                            WebResourceResponse response = new WebResourceResponse(expectMimeType, "UTF-8", is);
                            Map<String, String> headers = new HashMap<>();
                            // The wildcard CORS header lets page scripts from any origin read the
                            // local response.
                            headers.put("Access-Control-Allow-Origin", "*");
                            response.setResponseHeaders(headers);
                            return response;
                        } catch (FileNotFoundException e) {
                            Log.e("WMLUCWebView","no cached file");
                        }
                    }
                } else {
                    Log.e("WMLUCWebView","error path");
                }
            }
            return super.shouldInterceptRequest(webView, request);
        }

        /**
         * Returning true stops the web view from loading the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webview, String url) {
            final Uri uri = Uri.parse(url);
            final Context activityContext = ((WVUCWebView) webview)._getContext();

            if (uri == null) {
                return super.shouldOverrideUrlLoading(webview, url);
            }

            // URLs that com.microsoft.clarity.qk0.a.a().b accepts load normally, unless their
            // scheme is neither http nor https, in which case they are launched as an intent.
            if (com.microsoft.clarity.qk0.a.a().b(url)) {
                String scheme = uri.getScheme();
                String host = uri.getHost();
                //如果是标准http，则走webview逻辑
                if (!"https".equals(scheme) && !"http".equals(scheme)) {
                    try {
                        // The intent is parsed from the URL and limited to browsable activities.
                        // Its explicit component and selector are cleared and all URI grant flags
                        // are removed, so the URL can neither name a target component nor grant
                        // URI access.
                        Intent intent = Intent.parseUri(url,
                                Intent.URI_INTENT_SCHEME);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(intent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                        // With no context, or if parsing or launching throws, the URL falls back
                        // to default handling.
                        if (webview.getContext() != null) {
                            webview.getContext().startActivity(intent);
                            return true;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return super.shouldOverrideUrlLoading(webview, url);
            }

            //如果是http或者https，弹窗
            if ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme())) {
                // Other http and https URLs are held behind a non-cancelable dialog. The positive
                // button opens the URL outside the app with a VIEW intent; the negative one
                // finishes the hosting activity when the context is an Activity.
                new AlertDialog.Builder(activityContext)
                        .setTitle("提示")
                        .setMessage("下个页面不受我们控制哦，使用时请注意安全" + uri.getScheme() + "://" + uri.getHost())
                        .setPositiveButton("浏览器打开", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent("android.intent.action.VIEW", uri);
                                activityContext.startActivity(intent);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (activityContext instanceof Activity) {
                                    ((Activity) activityContext).finish();

                                }
                            }
                        }).setCancelable(false).create().show();
                return true;
            } else {
                // Any other scheme is blocked, with only a toast naming the scheme and host.
                Toast.makeText(activityContext, "下个页面不受我们控制哦，使用时请注意安全. " + uri.getScheme() + "://" + uri.getHost(), Toast.LENGTH_LONG).show();
                return true;
            }

        }

        /**
         * Load errors go to the owner with the numeric code as a string.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (renderCallback != null) {
                renderCallback.onException(String.valueOf(errorCode), description);
            }
        }

        /**
         * SSL errors are reported with code -1 and the error's text, after the superclass has
         * handled them.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            if (renderCallback != null) {
                renderCallback.onException("-1", error.toString());
            }
        }
    }

    /**
     * Chrome client that forwards each received title, with the current page URL, to the render
     * listener.
     */
    public static class MiniAppWebChromeClient extends WVUCWebChromeClient {
        public AppRenderer.RenderListener renderListener;
        public MiniAppWebChromeClient(Context context, AppRenderer.RenderListener renderListener) {
            super(context);
            this.renderListener = renderListener;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (renderListener != null && view != null) {
                renderListener.onTitleChanged(view.getUrl(), title);
            }
        }

        /**
         * Replaces the listener used for titles received afterwards.
         */
        public void setRenderListener2(AppRenderer.RenderListener renderListener) {
            this.renderListener = renderListener;
        }
    }
}
