// Stand-in for the UC web core (com.uc.webview.export): one page of a web view's history.
package com.uc.webview.export;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem item;

    public WebHistoryItem(android.webkit.WebHistoryItem item) {
        this.item = item;
    }

    public String getOriginalUrl() {
        return item.getOriginalUrl();
    }

    public String getUrl() {
        return item.getUrl();
    }
}
