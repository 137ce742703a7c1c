/*
 * Lets JavaScript open and drive WebSocket connections through WebSocketCenter. Connections are
 * keyed by an instanceId chosen by the caller. webSocket builds a WebSocketSession, which creates
 * the socket and its event listener, and stores it in webSocketMap, closing any older socket under
 * the same id. onMessage, onClose and onError store the caller's invoke context on that session's
 * listener, which answers it when the socket reports messages, closing or failure. send writes
 * only when the socket is connected, close shuts it, onOpen reports the current connection state,
 * and each of these needs the session to exist first.
 */
package com.taobao.windmill.api.alibaba.websocket;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.entity.RequestImpl;

import com.taobao.aws.WebSocketCenter;
import com.taobao.aws.api.IWebSocket;
import com.taobao.aws.listener.WebSocketListener;
import com.taobao.windmill.api.basic.utils.AppConfigUtils;
import com.taobao.windmill.module.base.JSBridge;
import com.taobao.windmill.module.base.JSBridgeMethod;
import com.taobao.windmill.module.base.JSInvokeContext;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class WebSocketBridge extends JSBridge {

    private static final String SOCKET_INSTANCE_ID = "instanceId";
    private static final String SOCKET_URL = "url";
    private static final String SOCKET_DATA = "data";
    private static final String SOCKET_PROTOCOL = "protocol";
    /**
     * Maps each caller-chosen instanceId to its session; only webSocket adds or replaces entries.
     */
    private Map<Integer, WebSocketSession> webSocketMap = new HashMap<>();

    /**
     * This header carries the optional protocol argument when a session is built.
     */
    String HEADER_SEC_WEBSOCKET_PROTOCOL = "Sec-WebSocket-Protocol";

    /**
     * 返回 WebSocket 是否处于已连接成功的状态
     */
    private boolean isSessionActive(WebSocketSession socketSession) {
        // Connection state 2 is the only state treated as active. Otherwise the reason goes to the
        // listener's error context, if one is registered, and the method returns false.
        if(socketSession == null) {
            return false;
        }
        final IWebSocket socket = socketSession.getSocket();
        final WebSocketEventListener eventListener = socketSession.getListener();
        if(socket != null && socket.getConnState() == 2) {
            return true;
        } else {
            if(null != socket){
                eventListener.sendErrorMessage("WebSocket session not active: " + socket.getConnState());
            } else {
                eventListener.sendErrorMessage("WebSocket session not existed");
            }
            return false;
        }
    }


    @JSBridgeMethod
    public void close(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        // instanceId must be present and arrive as an Integer, since it is cast for the map
        // lookup.
        if(args == null || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }

        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        if(null == webSocketSession) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        final IWebSocket socket = webSocketSession.getSocket();
        if(null == socket) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        // The reply is sent right after the close is requested; the close event itself reaches JS
        // through the context stored by onClose.
        socket.close();
        jsInvokeContext.succeed("WebSocket is closed");
    }

    @JSBridgeMethod
    public void onClose(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        if(args == null || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        if(null == webSocketSession) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        WebSocketEventListener webSocketEventListener = webSocketSession.getListener();
        if(null == webSocketEventListener) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        // Replaces any earlier close context, so only the most recent onClose caller is answered
        // when the socket closes.
        WebSocketEventListener.setCloseContext(webSocketEventListener, jsInvokeContext);
    }

    @JSBridgeMethod
    public void onError(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        if(args == null || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        if(null == webSocketSession) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        WebSocketEventListener webSocketEventListener = webSocketSession.getListener();
        if(null == webSocketEventListener) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        // Both the failure reason from the state check in send and socket failure events go to
        // this context.
        WebSocketEventListener.setErrorContext(webSocketEventListener, jsInvokeContext);
    }

    @JSBridgeMethod
    public void onMessage(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        if(args == null || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        if(null == webSocketSession) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        WebSocketEventListener webSocketEventListener = webSocketSession.getListener();
        if(null == webSocketEventListener) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        // Text and binary frames are both delivered through this context; a later onMessage call
        // replaces it.
        webSocketEventListener.setMessageContext(jsInvokeContext);
    }

    @JSBridgeMethod
    public void onOpen(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        if(args == null || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        if(null == webSocketSession) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        IWebSocket socket = webSocketSession.getSocket();
        if(null == socket) {
            jsInvokeContext.fail("WebSocket has not been created");
            return;
        }
        // Answers at once with the raw connection state, for example {state: 2} once connected.
        Map<String, Object> connectState = new HashMap<String, Object>(4);
        connectState.put("state", socket.getConnState());
        jsInvokeContext.succeed(connectState);
    }

    @JSBridgeMethod
    public void send(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        // data must be a non-empty string, and instanceId must be present.
        if(args == null || TextUtils.isEmpty((CharSequence)args.get(SOCKET_DATA)) || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        WebSocketSession webSocketSession = webSocketMap.get((Integer) args.get(SOCKET_INSTANCE_ID));
        // Writing happens only for a connected socket. Otherwise isSessionActive has already told
        // the error context why, and this call fails.
        if(isSessionActive(webSocketSession)) {
            String message = (String)args.get(SOCKET_DATA);
            IWebSocket webSocket = webSocketSession.getSocket();
            webSocket.send(message);
            jsInvokeContext.succeed("Success");
        } else {
            jsInvokeContext.fail("Failed");
        }
    }

    @JSBridgeMethod
    public void webSocket(Map<String, Object> args, JSInvokeContext jsInvokeContext) {
        Log.e("WebSocketBridge", "webSocket Called");
        if(args == null || TextUtils.isEmpty((CharSequence)args.get(SOCKET_URL)) || args.get(SOCKET_INSTANCE_ID) == null) {
            jsInvokeContext.fail("args is error");
            return;
        }
        String url = (String)args.get(SOCKET_URL);
        URI uri;
        try {
            // URI.create throws on malformed syntax; the message is passed to the caller instead.
            uri = URI.create(url);
        } catch (Throwable throwable) {
            jsInvokeContext.fail("Invalid URI:"+throwable.getMessage());
            return;
        }

        String protocol = null;
        Object protocolObj = args.get(SOCKET_PROTOCOL);
        if(null != protocolObj) {
            protocol = (String)protocolObj;
        }
        // The new session and its socket are created before the old one is closed; put returns the
        // session previously stored under the same id.
        WebSocketSession oldSession = webSocketMap.put((Integer)args.get(SOCKET_INSTANCE_ID),
                new WebSocketSession(jsInvokeContext.getContext(), uri, protocol));
        if(oldSession != null && oldSession.getSocket() != null) {
            oldSession.getSocket().close();
        }
        // Success here means the session was built, not that the connection is open.
        jsInvokeContext.succeed("webSocket connect successfully");
    }

    /**
     * Pairs one socket with the listener that forwards its events; the constructor starts the
     * socket through WebSocketCenter.
     */
    public class WebSocketSession {

        public IWebSocket socket;
        public WebSocketEventListener listener;

        public WebSocketSession(Context context, URI uri, String protocol) {
            this.listener = new WebSocketEventListener();
            Request r = new RequestImpl(uri);
            AppConfigUtils.NetworkTimeout networkTimeout = AppConfigUtils.NetworkTimeout.CONNECT_SOCKET;
            // A positive configured socket timeout sets both the connect and read timeouts; zero
            // or a negative value leaves the request defaults.
            if(AppConfigUtils.getNetworkTimeout(networkTimeout, context) > 0) {
                int timeout = AppConfigUtils.getNetworkTimeout(networkTimeout, context);
                r.setConnectTimeout(timeout);
                r.setReadTimeout(timeout);
            }
            // Only a non-empty protocol becomes a Sec-WebSocket-Protocol header.
            if(!TextUtils.isEmpty(protocol)) {
                r.addHeader(HEADER_SEC_WEBSOCKET_PROTOCOL, protocol);
            }
            // The listener must exist before this call, because the socket reports its events to
            // it.
            this.socket = WebSocketCenter.getInstance().newWebSocket(context, r, listener);
        }

        public IWebSocket getSocket() {
            return socket;
        }

        public WebSocketEventListener getListener() {
            return listener;
        }

        public void setSocket(IWebSocket socket) {
            this.socket = socket;
        }

        public void setListener(WebSocketEventListener listener) {
            this.listener = listener;
        }
    }

    /**
     * Holds one invoke context per event kind. Each context is set independently, a newer
     * registration replaces the older one, and events that arrive with no context set are dropped.
     */
    public class WebSocketEventListener implements WebSocketListener {
        public JSInvokeContext openContext;
        public JSInvokeContext messageContext;
        public JSInvokeContext closeContext;
        public JSInvokeContext errorContext;

        public void sendErrorMessage(String message) {
            if(this.errorContext != null) {
                errorContext.fail(message);
            }
        }
        public void sendFailure(String error) {
            if(this.errorContext != null) {
                errorContext.fail(error);
            }

        }

        @Override
        public void onTextMessage(IWebSocket webSocket, String text) {
            if(this.messageContext != null) {
                messageContext.succeed(text);
            }

        }

        @Override
        public void onBinaryMessage(IWebSocket webSocket, byte[] bytes) {
            if(bytes ==null) {
                return;
            }
            if(this.messageContext != null) {
                // Binary frames are decoded with the platform default charset and delivered as
                // text; null frames are ignored.
                messageContext.succeed(new String(bytes));
            }

        }

        @Override
        public void onOpen2(IWebSocket webSocket, Response response) {
            if(this.openContext != null) {
                this.openContext.succeed(response.getDesc());
            }

        }

        @Override
        public void onClose2(IWebSocket webSocket, int code, String reason) {
            // Both onClose2 and onClosing answer the same close context with the reason text.
            if(this.closeContext != null) {
                this.closeContext.succeed(reason);
            }
        }

        @Override
        public void onClosing(IWebSocket webSocket, int code, String reason) {
            if(this.closeContext != null) {
                this.closeContext.succeed(reason);
            }
        }

        @Override
        public void onFailure(IWebSocket webSocket, Throwable t, Response response) {
            // The reply uses the error from the response, not the Throwable.
            if(this.errorContext != null) {
                this.errorContext.fail(response.getError());
            }

        }

        public JSInvokeContext getCloseContext() {
            return closeContext;
        }

        public JSInvokeContext getErrorContext() {
            return errorContext;
        }

        public JSInvokeContext getMessageContext() {
            return messageContext;
        }

        public JSInvokeContext getOpenContext() {
            return openContext;
        }

        public void setCloseContext(JSInvokeContext closeContext) {
            this.closeContext = closeContext;
        }

        public void setErrorContext(JSInvokeContext errorContext) {
            this.errorContext = errorContext;
        }

        public void setMessageContext(JSInvokeContext messageContext) {
            this.messageContext = messageContext;
        }

        public void setOpenContext(JSInvokeContext openContext) {
            this.openContext = openContext;
        }
        /**
         * These static forms of the setters also return the context they store; onClose and
         * onError use them.
         */
        public static JSInvokeContext setOpenContext(WebSocketEventListener webSocketEventListener, JSInvokeContext jsInvokeContext) {
            webSocketEventListener.openContext = jsInvokeContext;
            return jsInvokeContext;
        }

        public static JSInvokeContext setCloseContext(WebSocketEventListener webSocketEventListener, JSInvokeContext jsInvokeContext) {
            webSocketEventListener.closeContext = jsInvokeContext;
            return jsInvokeContext;
        }

        public static JSInvokeContext setErrorContext(WebSocketEventListener webSocketEventListener, JSInvokeContext jsInvokeContext) {
            webSocketEventListener.errorContext = jsInvokeContext;
            return jsInvokeContext;
        }
    }
}
