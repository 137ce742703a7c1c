// Stand-in for the UC web core (com.uc.webview.export): picks the network a page's URL is loaded with.
package com.uc.webview.export.internal.interfaces;

public interface INetworkDecider {
    int chooseNetwork(String url);
}
