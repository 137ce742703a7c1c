/*
 * Lets a page register for a named container event. The "addEventListener" action parses
 * {"eventName": ...}, posts an "add_event_listener" e carrying that name to ContainerBundle's
 * static bus, then reports success. A missing name and an absent bus are reported with different
 * error strings.
 */
package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.container.ContainerBundle;
import com.microsoft.clarity.sb.e;

public class WVApiEventPlugin extends WVContainerApiPlugin {

    public static final String EVENT_KEY = "event";

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if ("addEventListener".equals(action)) {
            addEventListener(params, callbackContext);
            return true;
        }
        return false;
    }

    private void addEventListener(String params, WVCallBackContext callbackContext) {
        JSONObject param = JSON.parseObject(params);
        if(param != null){
            String eventName = param.getString("eventName");
            // An empty or absent eventName gives the same "params error" as a null parse, so the
            // page cannot tell the two cases apart.
            if(TextUtils.isEmpty(eventName)){
                callbackContext.error("params error");
            }else if (ContainerBundle.sContainerEventBus != null){
                e event = new e("add_event_listener", eventName);
                ContainerBundle.sContainerEventBus.q(event);
                callbackContext.success();
            }else{
                callbackContext.error("event bus unavailable");
            }
        }else{
            callbackContext.error("params error");
        }
    }
}
