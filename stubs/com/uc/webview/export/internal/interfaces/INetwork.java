// Stand-in for the UC web core (com.uc.webview.export): a network that sends a page's requests.
package com.uc.webview.export.internal.interfaces;

import java.util.Map;

public interface INetwork {
    int getNetworkType();

    String getVersion();

    IRequest formatRequest(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType);

    boolean sendRequest(IRequest request);

    boolean requestURL(EventHandler handler, String url, String method, boolean trusted, Map<String, String> headers, Map<String, String> uploadFiles, Map<String, String> uploadFileSizes, Map<String, byte[]> uploadData, long uploadDataSize, int resourceType, int requestType);

    void cancelPrefetchLoad();

    void clearUserSslPrefTable();
}
