// Stand-in for the WebSocket SDK (com.taobao.aws): one connection. getConnState: 1 connecting, 2 open,
// 3 closing, 4 closed.
package com.taobao.aws.api;

public interface IWebSocket {
    int getConnState();

    boolean send(String text);

    void close();
}
