// Stand-in for the Windmill mini-app SDK (com.taobao.windmill.service): the host's HTTP service that a
// mini app's network requests go through. The params hold "method", "body", "timeout" and the headers.
package com.taobao.windmill.service;

import java.util.List;
import java.util.Map;

public interface IWMLHttpService {

    void sendRequest(String url, Map<String, String> params, OnHttpListener listener);

    interface OnHttpListener {
        void onHttpStart();

        void onHttpResponseProgress(int length);

        void onHeadersReceived(int statusCode, Map<String, List<String>> headers);

        /** status is the HTTP status code, or "-1" when the request could not be made. */
        void onHttpFinish(String status, byte[] bytes);
    }
}
