// Stand-in for the UC web core (com.uc.webview.export): a request of a page, sent by the app's network.
package com.uc.webview.export.internal.interfaces;

import java.util.Map;

public interface IRequest {
    EventHandler getEventHandler();

    void setEventHandler(EventHandler eventHandler);

    String getUrl();

    String getMethod();

    Map<String, String> getHeaders();

    Map<String, String> getUCHeaders();

    Map<String, String> getUploadFileMap();

    Map<String, byte[]> getUploadDataMap();

    long getUploadFileTotalLen();

    boolean getIsUCProxy();

    int getLoadtype();

    int getRequestType();

    void cancel();

    void handleSslErrorResponse(boolean proceed);

    void waitUntilComplete(int waitTime);
}
