/*
 * Per-call context for a JS-invoked module method, holding the call target, page name, a weak
 * Context and an event proxy. Result methods shape the payload into a map carrying a "status"
 * entry, remember that status, and hand the map to the subclass's handleResponse. Event methods
 * forward to the proxy and do nothing when none is set.
 */
package com.taobao.windmill.module.base;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class JSInvokeContext<T> {

    public T target;
    public EventProxy eventProxy;
    public String pageName;

    /**
     * Weakly held so this context does not keep the Context alive; getContext returns null when it
     * was never set or has been collected.
     */
    public WeakReference<Context> contextRef;

    /**
     * Created lazily by addParam.
     */
    public Map<String, String> extras;

    @Nullable
    public Status status = null;

    public Map<String, Object> pendingData;

    public JSInvokeContext(T target) {
        this.target = target;
    }

    /**
     * A Map payload is changed in place: "status" is put into it, replacing any existing entry,
     * and the same map is passed on. Anything else, including null, is wrapped, e.g.
     * sendResult(FAILED, "x") yields {"status": FAILED.statusText(), "data": "x"}. The status must
     * not be null, since statusText() is called on it.
     */
    public void sendResult(Status status, Object data) {
        this.status = status;
        if (data instanceof Map) {
            Map<String, Object> dataMap = (Map<String, Object>) data;
            dataMap.put("status", status.statusText());
            handleResponse(dataMap);
        } else {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("status", status.statusText());
            resultMap.put("data", data);
            handleResponse(resultMap);
        }

    }

    /**
     * Only the name "globalEvetName" goes out as a global event; any other name goes through
     * fireEvent.
     */
    public void dispatchEvent(String eventName, Map<String, Object> eventData) {
        if (this.eventProxy != null) {

            // "globalEvetName" 事件按全局事件派发
            if ("globalEvetName".equals(eventName)) {
                this.eventProxy.fireGlobalEvent(eventName, eventData);
            } else {
                this.eventProxy.fireEvent(eventName, eventData);
            }
        }
    }

    /**
     * Always fires a global event, whatever the name.
     */
    public void fireGlobalEvent2(String eventName, Map<String, Object> eventData) {
        if (eventProxy != null) {
            this.eventProxy.fireGlobalEvent(eventName, eventData);
        }
    }

    public abstract void handleResponse(Map<String, Object> result);

    public abstract void handleSuccess(Map<String, Object> result);

    /**
     * Same shaping as sendResult, with the status fixed to SUCCESS.
     */
    public void succeed(Object extra) {
        Status status = Status.SUCCESS;
        this.status = status;
        if (extra instanceof Map) {
            Map<String, Object> dataMap = (Map<String, Object>) extra;
            dataMap.put("status", status.statusText());
            handleResponse(dataMap);
        } else {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("status", status.statusText());
            resultMap.put("data", extra);
            handleResponse(resultMap);
        }
    }

    public void fail(Object extra) {
        sendResult(Status.FAILED, extra);
    }

    public void success(Object extra) {
        succeed(extra);
    }

    public void failed(Object extra) {
        fail(extra);
    }

    /** Answers the page with that status and the extra, shaped as sendResult does. */
    public void failed(Status status, Object extra) {
        sendResult(status, extra);
    }

    /**
     * A repeated key replaces the earlier value; returns this for chaining.
     */
    public JSInvokeContext addParam(String key, String value) {
        if (this.extras == null) {
            extras = new HashMap<>();
        }
        extras.put(key, value);
        return this;
    }

    /**
     * Sends an empty map, so the response holds only the "status" entry.
     */
    public void sendStatus(Status status) {
        sendResult(status, new HashMap<>());
    }

    @Nullable
    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public T getTarget() {
        return target;
    }

    public String getPageName() {
        return pageName;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @Nullable
    public Status getStatus() {
        return status;
    }

    /**
     * Each call replaces the reference with a new weak one.
     */
    public JSInvokeContext setContext(Context context) {
        this.contextRef = new WeakReference<Context>(context);
        return this;
    }

    public JSInvokeContext setEventProxy(EventProxy eventProxy) {
        this.eventProxy = eventProxy;
        return this;
    }

    public JSInvokeContext setPageName(String pageName) {
        this.pageName = pageName;
        return this;
    }

    /**
     * Receives events that this context dispatches; whoever set it decides where they go.
     */
    public interface EventProxy {

        void fireGlobalEvent(String name, Map<String, Object> data);

        void fireEvent(String name, Map<String, Object> data);

    }

}
