// Stand-in for the WindVane web container SDK (android.taobao.windvane): the plain WebView container.
package android.taobao.windvane.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WVWebView extends WebView {
    public WVWebView(Context context) {
        super(context);
    }

    public WVWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Goes back one page in the history. */
    public void back() {
        goBack();
    }
}
