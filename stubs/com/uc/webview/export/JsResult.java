// Stand-in for the UC web core (com.uc.webview.export): the answer to a page's alert or confirm.
package com.uc.webview.export;

public class JsResult {
    private final android.webkit.JsResult result;

    public JsResult(android.webkit.JsResult result) {
        this.result = result;
    }

    public void confirm() {
        result.confirm();
    }

    public void cancel() {
        result.cancel();
    }
}
