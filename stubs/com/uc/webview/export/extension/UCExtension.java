// Stand-in for the UC web core (com.uc.webview.export.extension): a web view's extension, holding the
// client that is told the core's own events.
package com.uc.webview.export.extension;

public class UCExtension {
    private UCClient client;

    public void setClient(UCClient client) {
        this.client = client;
    }

    public UCClient getClient() {
        return client;
    }
}
