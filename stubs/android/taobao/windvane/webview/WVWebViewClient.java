// Stand-in for the WindVane web container SDK (android.taobao.windvane): the plain container's page client.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebViewClient;

public class WVWebViewClient extends WebViewClient {
    protected java.lang.ref.WeakReference<Context> mContext;

    public WVWebViewClient(Context context) {
        mContext = new java.lang.ref.WeakReference<>(context);
    }
}
