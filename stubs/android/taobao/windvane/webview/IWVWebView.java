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

    /** The container's own members; a plain web view has no JS objects, loading view or data of its own. */
    default void addJsObject(String name, Object object) {
    }

    default Object getJsObject(String name) {
        return null;
    }

    default boolean back() {
        return false;
    }

    default void clearCache() {
    }

    default android.view.View getView() {
        return this instanceof android.view.View ? (android.view.View) this : null;
    }

    default void showLoadingView() {
    }

    default void hideLoadingView() {
    }

    default void refresh() {
    }

    default Context _getContext() {
        return getContext();
    }

    default boolean _post(Runnable runnable) {
        return new android.os.Handler(android.os.Looper.getMainLooper()).post(runnable);
    }

    default void setDataOnActive(String data) {
    }

    default String getDataOnActive() {
        return null;
    }

    default void setUserAgentString(String userAgent) {
    }
}
