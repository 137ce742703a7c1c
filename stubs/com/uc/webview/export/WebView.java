// Stand-in for the UC web core (com.uc.webview.export): the web view, a frame around Android's own
// android.webkit.WebView, which loads the pages; its clients get the UC view in their calls.
package com.uc.webview.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    protected final android.webkit.WebView coreView;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private boolean destroyed;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, boolean privateBrowsing) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        coreView = new android.webkit.WebView(context);
        coreView.getSettings().setJavaScriptEnabled(true);
        addView(coreView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final WebView self = this;
        coreView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return webViewClient != null && webViewClient.shouldOverrideUrlLoading(self, url);
            }

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                if (webViewClient != null) webViewClient.onPageStarted(self, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                if (webViewClient != null) webViewClient.onPageFinished(self, url);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                if (webViewClient != null) webViewClient.onReceivedError(self, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                if (webViewClient != null) {
                    webViewClient.onReceivedSslError(self, new SslErrorHandler(handler), error);
                } else {
                    handler.cancel();
                }
            }

            @Override
            public android.webkit.WebResourceResponse shouldInterceptRequest(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                WebResourceResponse response = webViewClient == null ? null : webViewClient.shouldInterceptRequest(self, new WebResourceRequest(request));
                return response == null ? null : response.toAndroid();
            }
        });
        coreView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public boolean onConsoleMessage(android.webkit.ConsoleMessage consoleMessage) {
                return webChromeClient != null && webChromeClient.onConsoleMessage(consoleMessage);
            }

            @Override
            public boolean onJsAlert(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return webChromeClient != null && webChromeClient.onJsAlert(self, url, message, new JsResult(result));
            }

            @Override
            public boolean onJsConfirm(android.webkit.WebView view, String url, String message, android.webkit.JsResult result) {
                return webChromeClient != null && webChromeClient.onJsConfirm(self, url, message, new JsResult(result));
            }

            @Override
            public boolean onJsPrompt(android.webkit.WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
                return webChromeClient != null && webChromeClient.onJsPrompt(self, url, message, defaultValue, new JsPromptResult(result));
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                if (webChromeClient != null) webChromeClient.onProgressChanged(self, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                if (webChromeClient != null) webChromeClient.onReceivedTitle(self, title);
            }
        });
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        android.webkit.WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public android.webkit.WebView getCoreView() {
        return coreView;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
    }

    public WebSettings getSettings() {
        return new WebSettings(coreView.getSettings());
    }

    public void loadUrl(String url) {
        coreView.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        coreView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void setVerticalScrollbarOverlay(boolean overlay) {
        coreView.setVerticalScrollbarOverlay(overlay);
    }

    public void reload() {
        coreView.reload();
    }

    public String getUrl() {
        return coreView.getUrl();
    }

    public String getTitle() {
        return coreView.getTitle();
    }

    public boolean canGoBack() {
        return coreView.canGoBack();
    }

    public void goBack() {
        coreView.goBack();
    }

    public boolean canGoForward() {
        return coreView.canGoForward();
    }

    public void goForward() {
        coreView.goForward();
    }

    public WebBackForwardList copyBackForwardList() {
        return new WebBackForwardList(coreView.copyBackForwardList());
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        coreView.evaluateJavascript(script, callback);
    }

    public void onPause() {
        coreView.onPause();
    }

    public void onResume() {
        coreView.onResume();
    }

    public boolean isDestroied() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        coreView.destroy();
    }
}
