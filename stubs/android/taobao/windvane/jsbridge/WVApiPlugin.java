// Stand-in for the WindVane web container SDK (android.taobao.windvane): a JS API a page calls by name.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVApiPlugin {
    protected Context mContext;
    protected IWVWebView mWebView;

    public void initialize(Context context, IWVWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /** Runs the action; false when the plugin has no such action. */
    public abstract boolean execute(String action, String params, WVCallBackContext callback);
}
