/*
 * Carries an id, WebView, helper and callback onto the WebView's thread, where it builds the
 * getXYById script and evaluates it. The answer goes to an XyByIdCallback, which reads these
 * fields back.
 */
package com.alibaba.androidimonkey.utils;

import android.webkit.WebView;

public class XyByIdRunnable implements Runnable {
    public final WebViewTouchHelper helper;
    public final WebView view;
    public final String id;
    public final WebViewTouchHelper.OnWebViewCallback callback;

    public XyByIdRunnable(WebViewTouchHelper helper, WebView view, String id, WebViewTouchHelper.OnWebViewCallback callback) {
        this.helper = helper;
        this.view = view;
        this.id = id;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String script = helper.buildXYByIdScript(id);
        view.evaluateJavascript(script, new XyByIdCallback(XyByIdRunnable.this));
    }
}
