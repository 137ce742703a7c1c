// Stand-in for the WindVane web container SDK (android.taobao.windvane): the container's chrome client;
// a prompt sent with "wv_hybrid:" goes to the JS bridge.
package android.taobao.windvane.extra.uc;

import android.taobao.windvane.jsbridge.WVJsBridge;

import com.uc.webview.export.JsPromptResult;
import com.uc.webview.export.WebChromeClient;
import com.uc.webview.export.WebView;

public class WVUCWebChromeClient extends WebChromeClient {
    protected android.content.Context mContext;
    /** The web view the client serves, set when the view takes it. */
    protected WVUCWebView mWebView;

    public WVUCWebChromeClient() {
    }

    public WVUCWebChromeClient(android.content.Context context) {
        mContext = context;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if ("wv_hybrid:".equals(defaultValue) && view instanceof WVUCWebView) {
            WVJsBridge.getInstance().callMethod((WVUCWebView) view, message);
            result.confirm("");
            return true;
        }
        return false;
    }
}
