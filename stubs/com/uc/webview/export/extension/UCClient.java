// Stand-in for the UC web core (com.uc.webview.export.extension): the core's own events of a web view
// (such as an empty screen or the page's total load time), told to the client its extension holds.
package com.uc.webview.export.extension;

import com.uc.webview.export.WebView;

public class UCClient {
    public void onWebViewEvent(WebView webView, int type, Object data) {
    }
}
