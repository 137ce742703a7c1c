// Stand-in for the WindVane web container SDK (android.taobao.windvane): the container's client of the
// UC core's own events, bound to the container's web view.
package android.taobao.windvane.extra.uc;

import android.taobao.windvane.webview.IWVWebView;

import com.uc.webview.export.extension.UCClient;

public class WVUCClient extends UCClient {
    protected IWVWebView mWebView;

    public WVUCClient() {
    }

    public WVUCClient(IWVWebView webView) {
        mWebView = webView;
    }
}
