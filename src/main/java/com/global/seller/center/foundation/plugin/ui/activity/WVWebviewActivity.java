/*
 * Single-page web screen. start passes a title and a URL as extras; onCreate sets up the title bar
 * and the WVWebView, then loads the URL, finishing at once if the URL is empty. Back presses step
 * through the page history before closing the screen. The page's own title fills the bar only when
 * no title was passed in. Pause and resume are forwarded to the web view, and on destroy it is
 * detached, blanked and destroyed.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.taobao.windvane.webview.WVWebChromeClient;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.sc.lazada.R;
import com.taobao.qui.component.titlebar.CoTitleBar;

public class WVWebviewActivity extends AbsBaseActivity {

    public static final String KEY_URL = "k_url";
    public static final String KEY_TITLE = "k_title";

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WVWebviewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private CoTitleBar titleBar;
    private WVWebView webView;

    private String title;
    private String url;

    public void initTitleBar() {
        setStatusBarTranslucent();
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(title);
        titleBar.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initWebView() {
        webView = findViewById(R.id.webview);
        webView.setWebViewClient(new MyWVWebViewClient(this));
        webView.setWebChromeClient(new MyWebChromeClient(this));
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wvwebview);
        title = getIntent().getStringExtra(KEY_TITLE);
        // The title bar and web view are set up before the URL check, so the field-based guards in
        // the other lifecycle methods find them even when the screen closes at once.
        initTitleBar();
        initWebView();
        url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    /**
     * The web view is hidden, emptied, removed from its parent and pointed at about:blank before
     * destroy(). The field is then nulled so the back, pause and resume guards skip it. An
     * exception from the superclass teardown is swallowed.
     */
    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            if (webView.getParent() != null) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                parent.removeView(webView);
            }
            webView.loadUrl("about:blank");
            webView.destroy();
            webView = null;
        }
        try {
            super.onDestroy();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    /**
     * Adds nothing to WVWebViewClient beyond passing the activity as its context.
     */
    private class MyWVWebViewClient extends WVWebViewClient {
        public MyWVWebViewClient(Context context) {
            super(context);
        }
    }

    private class MyWebChromeClient extends WVWebChromeClient {
        public MyWebChromeClient(Context context) {
            super(context);
        }

        // Falls back to the page title when no title was passed in
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            if (titleBar != null && TextUtils.isEmpty(WVWebviewActivity.this.title)) {
                titleBar.setTitle(title);
            }
        }
    }
}
