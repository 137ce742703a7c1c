package com.oblaren.sellercenter;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.service.WVEventContext;
import android.taobao.windvane.service.WVEventListener;
import android.taobao.windvane.service.WVEventResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsEventListener implements WVEventListener {

    @Override
    public WVEventResult onEvent(int id, WVEventContext event, Object... objects) {
        if (id == 3005) {
            if (objects != null && objects.length == 2) {
                Object object1 = objects[0];
                if (object1 instanceof String) {
                    JSONObject eventObject = JSON.parseObject((String) object1);
                    if (eventObject != null) {
                        String type = eventObject.getString("event");
                        String method = eventObject.getString("param");
                        // The cast runs before the event type is checked, so a 3005 call whose
                        // second argument is not a WVCallBackContext throws ClassCastException.
                        WVCallBackContext context = (WVCallBackContext) objects[1];
                        if (!TextUtils.isEmpty(type)) {
                            if ("todoFinished".equals(type)) {
                                com.microsoft.clarity.qi.a.b().c(27);
                            }
                        }
                    }
                }
            }
            return new WVEventResult(true);
        }
        return null;
    }
}
