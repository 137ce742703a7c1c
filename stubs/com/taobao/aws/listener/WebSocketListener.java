// Stand-in for the WebSocket SDK (com.taobao.aws): a connection's events.
package com.taobao.aws.listener;

import com.taobao.aws.api.IWebSocket;

import anetwork.channel.Response;

public interface WebSocketListener {
    void onOpen2(IWebSocket webSocket, Response response);

    void onTextMessage(IWebSocket webSocket, String text);

    void onBinaryMessage(IWebSocket webSocket, byte[] bytes);

    void onClosing(IWebSocket webSocket, int code, String reason);

    void onClose2(IWebSocket webSocket, int code, String reason);

    void onFailure(IWebSocket webSocket, Throwable t, Response response);
}
