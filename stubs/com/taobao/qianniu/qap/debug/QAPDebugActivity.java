package com.taobao.qianniu.qap.debug;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Stand-in for the QAP runtime's debug page: shows the page at the "url" extra in a web view. */
public class QAPDebugActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
