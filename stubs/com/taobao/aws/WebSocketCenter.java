// Stand-in for the WebSocket SDK (com.taobao.aws): opens each connection with OkHttp's WebSocket, with the
// request's headers and timeouts, and hands its events to the listener.
package com.taobao.aws;

import android.content.Context;

import com.taobao.aws.api.IWebSocket;
import com.taobao.aws.listener.WebSocketListener;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import anetwork.channel.Request;
import anetwork.channel.Response;
import okhttp3.OkHttpClient;
import okio.ByteString;

public class WebSocketCenter {
    private static final WebSocketCenter INSTANCE = new WebSocketCenter();
    private final OkHttpClient client = new OkHttpClient();

    public static WebSocketCenter getInstance() {
        return INSTANCE;
    }

    public IWebSocket newWebSocket(Context context, Request request, final WebSocketListener listener) {
        OkHttpClient.Builder builder = client.newBuilder();
        if (request.getConnectTimeout() > 0) {
            builder.connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS);
        }
        if (request.getReadTimeout() > 0) {
            builder.readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS);
        }
        okhttp3.Request.Builder http = new okhttp3.Request.Builder().url(request.getURI().toString());
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            http.header(header.getKey(), header.getValue());
        }
        final Socket socket = new Socket();
        socket.webSocket = builder.build().newWebSocket(http.build(), new okhttp3.WebSocketListener() {
            @Override
            public void onOpen(okhttp3.WebSocket webSocket, okhttp3.Response response) {
                socket.state = 2;
                listener.onOpen2(socket, answer(response.code(), response.message(), null));
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, String text) {
                listener.onTextMessage(socket, text);
            }

            @Override
            public void onMessage(okhttp3.WebSocket webSocket, ByteString bytes) {
                listener.onBinaryMessage(socket, bytes.toByteArray());
            }

            @Override
            public void onClosing(okhttp3.WebSocket webSocket, int code, String reason) {
                socket.state = 3;
                listener.onClosing(socket, code, reason);
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(okhttp3.WebSocket webSocket, int code, String reason) {
                socket.state = 4;
                listener.onClose2(socket, code, reason);
            }

            @Override
            public void onFailure(okhttp3.WebSocket webSocket, Throwable t, okhttp3.Response response) {
                socket.state = 4;
                listener.onFailure(socket, t, answer(response == null ? -1 : response.code(), String.valueOf(t.getMessage()), String.valueOf(t.getMessage())));
            }
        });
        return socket;
    }

    private static Response answer(final int code, final String desc, final String error) {
        return new Response() {
            @Override
            public int getStatusCode() {
                return code;
            }

            @Override
            public String getDesc() {
                return desc;
            }

            @Override
            public String getError() {
                return error;
            }
        };
    }

    private static class Socket implements IWebSocket {
        volatile okhttp3.WebSocket webSocket;
        volatile int state = 1;

        @Override
        public int getConnState() {
            return state;
        }

        @Override
        public boolean send(String text) {
            return webSocket.send(text);
        }

        @Override
        public void close() {
            state = 3;
            webSocket.close(1000, "closed by the page");
        }
    }
}
