/*
 * Routes named page events between scripts on the same page. addListener stores keep-alive
 * callbacks under the "event" value of its JSON arguments, fireEvent notifies every callback
 * stored for that name, and removeListener drops them. A sticky fire with no listener is parked
 * under its raw argument string and replayed by the next addListener for that name, which also
 * answers the original firer. proxyBack reports whether a "back" listener is currently registered.
 */
package com.taobao.qianniu.qap.bridge.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.ApiPlugin;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.QAPPluginAnno;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PageEventApi extends ApiPlugin {

    public static final String RESULT_EVENT = "onResultEvent";
    public static final String CLASS_NAME = "QAPPageEventCenter";
    public static final String EVENT_KEY = "event";
    public static final String EVENT_DATA = "info";

    private final String mTAG = "PageEventApi";

    /**
     * Event name to callbacks. Registering the same callback twice adds it twice, so it is then
     * notified twice per fire.
     */
    private Map<String, List<CallbackContext>> callbackContextMap = new ConcurrentHashMap<>();
    /**
     * Keyed by the whole raw argument string of a fire, not by the event name. Two sticky fires
     * for one event with different "info" are both kept, while an identical string replaces the
     * earlier callback.
     */
    private Map<String, CallbackContext> stickyEvent = new ConcurrentHashMap<>();

    @QAPPluginAnno(runOnUIThread = true)
    public void addListener(String actionArgs, CallbackContext callbackContext) {
        String eventName = JSON.parseObject(actionArgs).getString(EVENT_KEY);
        List<CallbackContext> callbackList = callbackContextMap.get(eventName);
        if (callbackList == null) {
            callbackList = new ArrayList<>();
        }
        // For a page context of type 0 the list is emptied first, so only the newest callback for
        // this name survives. Other types accumulate callbacks.
        if (getPageContext() != null && getPageContext().getType() == 0) {
            callbackList.clear();
        }
        callbackList.add(callbackContext);
        // The put is needed when the list was newly created above; for an existing list it just
        // stores the same instance again.
        callbackContextMap.put(eventName, callbackList);

        // 判断是否有sticky事件消息
        for (Map.Entry<String, CallbackContext> entry : stickyEvent.entrySet()) {
            // Sticky keys are raw argument strings, so each one is parsed again to compare its
            // event name.
            String eventNameInJSON = JSON.parseObject(entry.getKey()).getString(EVENT_KEY);
            if (TextUtils.equals(eventName, eventNameInJSON)) {
                // A listener is now registered, so this replay notifies it, answers the stored
                // firer with success and removes the sticky entry. Removing while iterating is
                // allowed because ConcurrentHashMap iterators are weakly consistent.
                fireEvent(entry.getKey(), entry.getValue());
            }
        }

        // Keep-alive lets this callback receive repeated notify calls after the success below
        // answers the registration itself.
        callbackContext.setKeepAlive(true);
        callbackContext.success(new ApiPluginResult());
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void fireEvent(String actionArgs, CallbackContext callbackContext) {
        JSONObject argsParseObject = JSON.parseObject(actionArgs);
        ApiPluginResult result = new ApiPluginResult();
        // The limit counts characters of the raw string: 1024 * 1024 = 1,048,576. A string that
        // long is rejected before any listener is notified.
        if (actionArgs.length() >= 1024 * 1024) {
            result.setCode("QAP_INVALID_PARAM");
            result.setErrorMsg("参数超过1M");
            callbackContext.fail(result);
            return;

        }
        // The payload is the parsed arguments plus two fields, e.g. {"event":"back","info":{}} is
        // delivered as {"event":"back","info":{},"scope":"page","name":"back"}.
        argsParseObject.put("scope", "page");
        String eventName = argsParseObject.getString(EVENT_KEY);
        argsParseObject.put("name", eventName);
        result.setData(argsParseObject);
        List<CallbackContext> callbackList = callbackContextMap.get(eventName);
        if (callbackList != null) {
            for (CallbackContext itCallbackContext : callbackList) {
                itCallbackContext.notify(result);
            }
            callbackContext.success(new ApiPluginResult());
            stickyEvent.remove(actionArgs);
        } else if (argsParseObject.getBooleanValue("sticky")) {
            stickyEvent.put(actionArgs, callbackContext);
        } else {
            result.setCode("QAP_FAILURE");
            result.setErrorMsg("event listener not registered:" + eventName);
            callbackContext.fail(result);
        }
    }

    @QAPPluginAnno(runOnUIThread = true)
    public void removeListener(String actionArgs, CallbackContext callbackContext) {
        // Clearing everything answers the callback, like the single-event branch.
        if (TextUtils.isEmpty(actionArgs)) { // 删除所有事件
            callbackContextMap.clear();
            callbackContext.success(new ApiPluginResult());
            return;
        }
        // 删除特定事件
        String eventName = JSON.parseObject(actionArgs).getString(EVENT_KEY);
        // This removes the whole list for the name, including callbacks added by other
        // registrations.
        callbackContextMap.remove(eventName);
        callbackContext.success(new ApiPluginResult());
    }

    /**
     * 如果已经注册了 back 监听器，就认为需要代理退出事件
     */
    public boolean proxyBack() {
        return callbackContextMap.containsKey("back");
    }
}
