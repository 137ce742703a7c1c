package com.taobao.qianniu.qap.container.h5;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Responses handed to the plugin pages ahead of their request, by URL: c() keeps one, a() takes it (once). */
public class a {
    private static final Map<String, b> RESPONSES = new ConcurrentHashMap<>();

    public static void c(String url, b response) {
        RESPONSES.put(url, response);
    }

    public static com.uc.webview.export.WebResourceResponse a(String url) {
        b response = url == null ? null : RESPONSES.remove(url);
        return response == null ? null : new com.uc.webview.export.WebResourceResponse(response.type, response.encoding, new ByteArrayInputStream(response.bytes));
    }

    /** A response: its bytes, MIME type and encoding. */
    public static class b {
        final byte[] bytes;
        final String type;
        final String encoding;

        public b(byte[] bytes, String type, String encoding) {
            this.bytes = bytes;
            this.type = type;
            this.encoding = encoding;
        }
    }
}
