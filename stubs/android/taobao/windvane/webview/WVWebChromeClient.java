package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

/** Stand-in for WindVane's chrome client: Android's WebChromeClient. */
public class WVWebChromeClient extends WebChromeClient {
    public WVWebChromeClient(Context context) {
    }
}
