// Stand-in for the WindVane web container SDK (android.taobao.windvane): the plain container's chrome client.
package android.taobao.windvane.webview;

import android.content.Context;
import android.webkit.WebChromeClient;

public class WVWebChromeClient extends WebChromeClient {
    protected java.lang.ref.WeakReference<Context> mContext;

    public WVWebChromeClient(Context context) {
        mContext = new java.lang.ref.WeakReference<>(context);
    }
}
