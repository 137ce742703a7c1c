// Stand-in for the UC web core (com.uc.webview.export): told how a request the app's network sends for
// a page goes (status, headers, data, end or error).
package com.uc.webview.export.internal.interfaces;

import android.net.http.SslCertificate;
import android.net.http.SslError;

import java.util.List;
import java.util.Map;

public interface EventHandler {
    int getNetworkEngin();

    void setNetworkEngin(int networkEngin);

    int getResourceType();

    void setResourceType(int type);

    void setRequest(IRequest request);

    boolean isSynchronous();

    boolean handleSslErrorRequest(SslError error);

    void certificate(SslCertificate certificate);

    void status(int httpMajorVersion, int httpMinorVersion, int statusCode, String reasonPhrase);

    void headers(Map<String, List<String>> headers);

    void headers(Object headers);

    void data(byte[] buffer, int size);

    void endData();

    void error(int errorCode, String errorDesc);
}
