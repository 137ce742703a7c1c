// Stand-in for the WindVane web container SDK (android.taobao.windvane): a JS API a page calls by name.
package android.taobao.windvane.jsbridge;

import android.content.Context;
import android.taobao.windvane.webview.IWVWebView;

public abstract class WVApiPlugin {
    protected Context mContext;
    protected IWVWebView mWebView;

    public Context getContext() {
        return mContext;
    }

    public void initialize(Context context, IWVWebView webView) {
        mContext = context;
        mWebView = webView;
    }

    /** As initialize, told the name the plugin was registered under (one class may serve several names). */
    public void initialize(Context context, IWVWebView webView, Object params, String name) {
        initialize(context, webView);
    }

    /** Runs the action; false when the plugin has no such action. */
    public abstract boolean execute(String action, String params, WVCallBackContext callback);

    /** As execute, with a failure of the plugin reported to the callback instead of thrown. */
    public boolean executeSafe(String action, String params, WVCallBackContext callback) {
        try {
            return execute(action, params, callback);
        } catch (RuntimeException e) {
            callback.error(e.toString());
            return true;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
