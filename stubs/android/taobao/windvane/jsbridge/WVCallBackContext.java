// Stand-in for the WindVane web container SDK (android.taobao.windvane): answers one call of a page, by
// running window.WindVane.onSuccess / onFailure with the call's token in the page.
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.webview.IWVWebView;

import org.json.JSONObject;

public class WVCallBackContext {
    private final IWVWebView webview;
    private final String token;

    public WVCallBackContext(IWVWebView webview, String token) {
        this.webview = webview;
        this.token = token;
    }

    public WVCallBackContext(IWVWebView webview) {
        this(webview, "");
    }

    public String getToken() {
        return token;
    }

    public IWVWebView getWebview() {
        return webview;
    }

    public void success() {
        success(new WVResult());
    }

    public void success(String json) {
        answer("onSuccess", json);
    }

    /** Answers the page and keeps the callback for later answers. */
    public void successAndKeepAlive(String json) {
        answer("onSuccess", json);
    }

    public void success(WVResult result) {
        result.setResult(WVResult.SUCCESS);
        answer("onSuccess", result.toJsonString());
    }

    public void error() {
        error(new WVResult(WVResult.FAIL));
    }

    public void error(String message) {
        WVResult result = new WVResult(WVResult.FAIL);
        result.addData("msg", message);
        error(result);
    }

    public void error(WVResult result) {
        answer("onFailure", result.toJsonString());
    }

    /** Tells the page an event of the API. */
    public void fireEvent(String eventName, String data) {
        if (webview != null) {
            webview.fireEvent(eventName, data);
        }
    }

    /** The answer reaches the page on the main thread, whichever thread the API answers from. */
    private void answer(String method, String json) {
        if (webview != null) {
            final String script = "window.WindVane&&window.WindVane." + method + "(" + JSONObject.quote(token) + "," + JSONObject.quote(json) + ");";
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                webview.evaluateJavascript(script);
            } else {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> webview.evaluateJavascript(script));
            }
        }
    }
}
