/*
 * Shows a URL in the platform WebView with the activity_webview layout and a LazadaTitleBar.
 * launch passes the URL as the "url" extra. onCreate finds the views, applies the settings and
 * clients, and then loads the URL. Links ending in ".pdf" are reopened through the document viewer
 * prefix. Page titles go to the title bar, and back walks the page history before the activity
 * closes.
 */
package com.global.seller.center.container.h5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.sc.lazada.R;

public class WebViewActivity extends AbsBaseActivity {

    public static final String URL_KEY = "url";
    public static final String TAG = "WebViewActivity";
    public static final String PDF_VIEWER_PREFIX = "https://docs.google.com/viewer?embedded=true&url=";
    public static final String PDF_EXTENSION = ".pdf";
    public WebView webView;
    public LazadaTitleBar titleBar;
    public String url;

    public static boolean onTouchRequestFocus(View view, MotionEvent event) {
        final int action = event.getAction();
        // Gives the view focus on touch down or up if it lacks it. Returning false lets the
        // WebView handle the touch as usual.
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) && !view.hasFocus()) {
            view.requestFocus();
        }
        return false;
    }

    public static void launch(Context source, String url) {
        // A null or empty URL starts nothing.
        if (TextUtils.isEmpty(url)) return;

        Intent intent = new Intent(source, WebViewActivity.class);
        intent.putExtra(WebViewActivity.URL_KEY, url);
        source.startActivity(intent);
    }

    /**
     * Swaps any "iPhone", "iPod" or "iPad" token for "Android" and appends ";Android" if the
     * string still lacks it. "Mozilla/5.0 (iPad; ...)" becomes "Mozilla/5.0 (Android; ...)". A
     * null agent becomes "Android" and is set unchanged.
     */
    public final void applyMobileUserAgent() {
        String oldUserAgent = this.webView.getSettings().getUserAgentString();
        if (oldUserAgent == null) oldUserAgent = "Android";
        String[] iPhoneAgent = {"iPhone", "iPod", "iPad"};
        for (String agent : iPhoneAgent) {
            if (oldUserAgent.contains(agent)) {
                oldUserAgent = oldUserAgent.replace(agent, "Android");
            }
        }
        if (!oldUserAgent.contains("Android")) {
            oldUserAgent += ";Android";
        }
        this.webView.getSettings().setUserAgentString(oldUserAgent);
    }

    public void configureClients() {
        this.webView.setWebViewClient(new WebViewClient() {

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A viewer URL itself ends with the wrapped ".pdf" address, so it is let through.
                // Without this check every viewer load would be wrapped again.
                if (url.startsWith(PDF_VIEWER_PREFIX)) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else if (url.toLowerCase().endsWith(PDF_EXTENSION)) {
                    WebViewActivity.this.loadPdf(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        this.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Null titles leave the current title in place.
                if (title != null) {
                    WebViewActivity.this.titleBar.setTitle(title);
                }
            }
        });
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    public void configureWebSettings() {
        WebViewActivity.this.webView.setVerticalScrollBarEnabled(false);
        WebViewActivity.this.webView.setHorizontalScrollBarEnabled(false);
        WebViewActivity.this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings settings = this.webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadsImagesAutomatically(true);
        try {
            // A NullPointerException from enabling JavaScript is only logged, and configuration
            // continues.
            settings.setJavaScriptEnabled(true);
        } catch (NullPointerException error) {
            AppLogger.w(TAG, error.getMessage());
        }
        settings.setSavePassword(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Support zoom
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Support wide viewport
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Enable Local Storage
        settings.setDomStorageEnabled(true);
        String appCachePath = this.getDir("cache", Context.MODE_PRIVATE).getPath();
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Database
        settings.setDatabaseEnabled(true);
        // The same private "database" directory also serves as the geolocation database path
        // below.
        String databasePath = this.getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setDatabasePath(databasePath);

        settings.setAllowContentAccess(true);
        // This value is replaced by the compatibility mode set a few lines below.
        settings.setMixedContentMode(0);
        // Text zoom is fixed at 100 percent.
        settings.setTextZoom(100);
        // Geolocation
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databasePath);

        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // This must run after the settings exist, because it reads the current user agent and
        // rewrites it in place.
        this.applyMobileUserAgent();

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are accepted for this web view only.
        cookieManager.setAcceptThirdPartyCookies(this.webView, true);

        this.webView.setFocusable(true);
        this.webView.setFocusableInTouchMode(true);

        // The touch listener only handles focus and never consumes the event.
        this.webView.setOnTouchListener((v, event) -> WebViewActivity.onTouchRequestFocus(v, event));
    }

    public final void initView() {
        this.webView = this.findViewById(R.id.webview);
        this.titleBar = this.findViewById(R.id.title_bar);
    }

    public final void loadPdf(String url) {
        // The PDF address is appended to the viewer prefix as given, without further encoding.
        String pdfUrl = PDF_VIEWER_PREFIX + url;
        AppLogger.log(TAG, "loadPDF2 url:" + pdfUrl);
        this.webView.loadUrl(pdfUrl);
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history while there is any, and finishes only when no earlier
        // page remains.
        if (this.webView != null && this.webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_webview);
        this.setStatusBarTranslucent();

        this.url = this.getIntent().getStringExtra(URL_KEY);
        // Views must be found before the settings and clients are applied, because both use
        // webView and titleBar. The load comes last so all settings apply to the first page. An
        // empty URL leaves the view blank.
        this.initView();
        this.configureWebSettings();
        this.configureClients();

        if (!TextUtils.isEmpty(this.url)) {
            this.webView.loadUrl(this.url);
        }
    }

}
