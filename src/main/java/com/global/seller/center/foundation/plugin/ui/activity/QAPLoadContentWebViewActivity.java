/*
 * Fetches an HTML document through an mtop request and shows it in a WebView. The "apiUrl" extra
 * supplies both the request name, via stripUrl, and its parameters, via WVUrlUtil.getParamMap.
 * Response callbacks switch to the UI thread; progress stays visible until either callback, and
 * the WebView is configured and loaded only when the response's "result" string is non-empty. The
 * page's title, once received, replaces the title bar text.
 */
package com.global.seller.center.foundation.plugin.ui.activity;

import android.os.Bundle;
import android.taobao.windvane.util.WVUrlUtil;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.MaxSizeWebView;
import com.global.seller.center.middleware.ui.view.TitleBar;
import com.sc.lazada.R;
import com.microsoft.clarity.zi.i;

import org.json.JSONObject;

public class QAPLoadContentWebViewActivity extends AbsBaseActivity {
    public String logTag = "QAPLoadContentActivity";
    public TitleBar titleBar;

    public static String stripUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url.substring(0, url.indexOf("?"));
            }
            if (url.contains("//")) {
                url = url.substring(url.indexOf("//") + 2);
            }
        }
        return url;
    }

    /**
     * JavaScript must be on for the image script injected after each page load. Failures are
     * caught as Throwable and logged.
     */
    public final void setupWebView(WebView contentWebView) {
        try {
            WebSettings webSettings = contentWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);

            contentWebView.setWebViewClient(new WebViewClient() {

                // Caps every img at the page width with proportional height so wide images do not
                // force horizontal scrolling.
                private void imgReset(WebView webView){
                    String js = "javascript:(function(){" +
                            "var objs = document.getElementsByTagName('img'); " +
                            "for(var i=0;i<objs.length;i++)  " +
                            "{" +
                            "var img = objs[i];       " +
                            "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                            "}" +
                            "})()";
                    webView.loadUrl(js);
                }

                @Override
                public void onPageFinished(WebView view,  String url) {
                    super.onPageFinished(view, url);
                    // When web page was loaded, then reset img display
                    imgReset(view);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
        } catch (Throwable t) {
            AppLogger.e(logTag, t);
        }
    }

    /**
     * Empty titles are ignored so the layout's title is kept; titleBar is null when the layout
     * lacks R.id.title_bar.
     */
    public final void setTitleText(String title) {
        try {
            if (titleBar != null && !TextUtils.isEmpty(title)) {
                titleBar.setTitle(title);
            }
        } catch (Exception e) {
            AppLogger.e(logTag, e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qap_loadcontent_webview_simple);
        setStatusBarTranslucent();
        try {
            titleBar = findViewById(R.id.title_bar);
            if (titleBar != null) {
                titleBar.setBackActionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
            }

            showProgress();
            String apiUrl = getIntent().getStringExtra("apiUrl");
            // The stripped string is the request name, and the full url's query supplies the
            // parameters.
            NetUtil.requestMtop(stripUrl(apiUrl), WVUrlUtil.getParamMap(apiUrl), new AbsMtopListener() {
                @Override
                public void onResponseError(String s, String retMsg, JSONObject jsonObject) {
                    i.d(logTag, "showMtopHtml.onResponseError! " + s + ", " +retMsg);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                hideProgress();
                            } catch (Exception e) {
                                AppLogger.e(logTag, e);
                            }
                        }
                    });
                }

                @Override
                public void onResponseSuccess(String s, String s1, final JSONObject jsonObject) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                i.b(logTag, "showMtopHtml.onResponseSuccess");
                                hideProgress();
                                // optString gives "" for a missing key, so a response without
                                // "result" loads nothing.
                                String result = jsonObject.optString("result");
                                if (!TextUtils.isEmpty(result)) {
                                    MaxSizeWebView contentWebView = findViewById(R.id.webview_content);
                                    setupWebView(contentWebView);
                                    contentWebView.setWebChromeClient(new WebChromeClient(){
                                        @Override
                                        public void onReceivedTitle(WebView view, String title) {
                                            super.onReceivedTitle(view, title);
                                            setTitleText(title);
                                        }
                                    });

                                    // With a null base URL the HTML loads against about:blank, so
                                    // relative links in it have no host to resolve against.
                                    contentWebView.loadDataWithBaseURL(null, result, "text/html", "UTF-8", null);
                                }
                            } catch (Exception e) {
                                AppLogger.e(logTag, e);
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
            AppLogger.e(logTag, e);
        }
    }
}
