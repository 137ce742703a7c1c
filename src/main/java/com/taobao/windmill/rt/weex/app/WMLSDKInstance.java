/*
 * Weex instance that carries an app id and a client id and acts as a mailbox. dispatchMessage
 * hands each message to the registered receiver, or queues it when there is none.
 * setMessageReceiver then drains the queue in arrival order. Render errors go to an optional
 * listener.
 */
package com.taobao.windmill.rt.weex.app;

import android.content.Context;
import android.util.Log;

import com.microsoft.clarity.tk0.a;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.NativeInvokeHelper;
import com.taobao.windmill.rt.app.IRenderInstance;
import com.taobao.windmill.rt.render.AppRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WMLSDKInstance extends WXSDKInstance implements IRenderInstance {

    public AppRenderer.MessageReceiver messageReceiver;
    public String appId;
    public String clientId;
    /**
     * Created lazily by the first message that arrives with no receiver; a copy-on-write list, so
     * adds from another thread during a drain do not fail.
     */
    public List<Object> pendingMessages;

    public OnRenderErrorListener renderErrorListener;

    public void setAppAndClientId(String appId, String clientId) {
        this.appId = appId;
        this.clientId = clientId;
    }

    public String getAppId() {
        return appId;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * Setting null only stops delivery; queued messages stay until a non-null receiver is set.
     */
    public void setMessageReceiver(AppRenderer.MessageReceiver holder) {
        this.messageReceiver = holder;
        // deliver messages that arrived while no receiver was registered
        if (holder != null && pendingMessages != null && pendingMessages.size() > 0) {
            // Removing index 0 keeps first-in, first-out order; the loop runs until the list is
            // empty, so messages added while draining also reach this holder.
            while (!pendingMessages.isEmpty()) {
                holder.onMessage(pendingMessages.remove(0));
            }
        }
    }

    public void setRenderErrorListener(OnRenderErrorListener renderErrorListener) {
        this.renderErrorListener = renderErrorListener;
    }

    public void dispatchMessage(Object msg) {
        if (null != messageReceiver) {
            messageReceiver.onMessage(msg);
        } else {
            if (pendingMessages == null) {
                pendingMessages = new CopyOnWriteArrayList<>();
            }
            pendingMessages.add(msg);
            Log.e("WMLSDKInstance", "message receiver is null, drop message: "
                    + msg);
        }
    }

    public WMLSDKInstance(Context context) {
        super(context);
    }

    @Override
    public NativeInvokeHelper getNativeInvokeHelper() {
        // A new helper is built on every call, keyed by the current instance id.
        return new a(getInstanceId());
    }

    @Override
    public void onRenderError(String errCode, String msg) {
        // Without a listener the error is ignored here.
        if (renderErrorListener != null) {
            renderErrorListener.onRenderError(this, errCode, msg);
        }
    }

    public interface OnRenderErrorListener {
        public void onRenderError(WXSDKInstance instance, String errCode, String msg);
    }
}
