/*
 * Passes a page's fire-event request on to the container event bus. For event id 3005 it reads a
 * JSON string holding "event" and "param". If the callback context, its webview and the static bus
 * all exist, it posts an e built from "fire_event" and the event name, with param stored in its
 * field c. Any other id, or any failed check, does nothing, and every path returns null.
 */
package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.container.ContainerBundle;
import com.microsoft.clarity.sb.e;

public class JsEventListener implements WVEventListener {

    @Override
    public WVEventResult onEvent(int id, WVEventContext wvEvent, Object... objects) {
        if(id == 3005){
            // Exactly two arguments are expected: the JSON string first, then the callback
            // context.
            if(objects != null && objects.length == 2 && objects[0] instanceof String){
                JSONObject jsonObject = JSON.parseObject((String) objects[0]);
                if(jsonObject != null){
                    String event = jsonObject.getString("event");
                    String param = jsonObject.getString("param");
                    WVCallBackContext context = (WVCallBackContext) objects[1];
                    // If any of the three is missing, the event is dropped and the page gets no
                    // callback.
                    if(context != null && context.getWebview() != null && ContainerBundle.sContainerEventBus != null){
                        e containerEvent = new e("fire_event", event);
                        containerEvent.c = param;
                        ContainerBundle.sContainerEventBus.q(containerEvent);
                    }
                }
            }
        }
        return null;
    }
}
