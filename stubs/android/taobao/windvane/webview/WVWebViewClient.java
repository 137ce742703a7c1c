package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebViewClient;

/** Stand-in for WindVane's web view client: Android's WebViewClient. */
public class WVWebViewClient extends WebViewClient {
    public WVWebViewClient(Context context) {
    }
}
