// Stand-in for the WindVane web container SDK (android.taobao.windvane): a web view the JS bridge answers.
package android.taobao.windvane.webview;

import android.content.Context;

public interface IWVWebView {
    Context getContext();

    String getUrl();

    void evaluateJavascript(String script);
}
