// Stand-in for the WindVane web container SDK (android.taobao.windvane): a web view the JS bridge answers.
package android.taobao.windvane.webview;

import android.content.Context;

public interface IWVWebView {
    Context getContext();

    String getUrl();

    void loadUrl(String url);

    void evaluateJavascript(String script);

    void evaluateJavascript(String script, android.webkit.ValueCallback<String> callback);

    String getUserAgentString();

    /** Tells the page an event, as a "WV.Event" document event carrying the event's name and data. */
    default void fireEvent(String eventName, String data) {
        evaluateJavascript("document.dispatchEvent(new CustomEvent('WV.Event'," + "{detail:{event:" + org.json.JSONObject.quote(eventName) + ",param:" + org.json.JSONObject.quote(data) + "}}));");
    }
}
