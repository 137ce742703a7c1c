/*
 * Sends a custom user-tracking hit when a DinamicX event fires, built from the event's positional
 * arguments. handleEvent reads a name, a numeric event id, up to three plain string fields, a JSON
 * object of extra pairs, and page info that DXLazCommonParamProcessor turns into extras. It then
 * builds the hit with UTOriginalCustomHitBuilder and sends it through the default UTAnalytics
 * tracker. Any failure is logged and reported to CMLMonitor and is not thrown back into event
 * dispatch.
 */
package com.global.seller.center.chameleon.event;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.log.LLog;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.ut.mini.UTAnalytics;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.util.HashMap;
import java.util.Map;

import dxevent.BroadcastEvent;

public class DXLazUTEventHandler extends DXAbsEventHandler {

    private static final String TAG = DXLazUTEventHandler.class.getName();

    @Override
    public void handleEvent(BroadcastEvent event, Object[] objects, DXRuntimeContext runtimeContext) {
        try {
            // The name and the event id are both required, so with fewer arguments the event is
            // dropped without a report.
            if (objects.length < 2) {
                return;
            }
            String handlerName = (String) objects[0];
            // The id arrives as text, so a non-numeric value throws here and lands in the catch
            // block, and no hit is sent.
            int eventId = Integer.valueOf((String) objects[1]);
            String arg1 = null;
            String arg2 = null;
            String arg3 = null;

            Map<String, String> commonArg = new HashMap<>();
            // Only the arguments actually present are visited, so missing trailing positions leave
            // arg1 to arg3 null and the extra map empty, and positions past 6 are ignored.
            // Example: {"Home","2101","click",null,null,"{\"k\":1}"} sends event 2101 with arg1
            // "click" and extras {k="1"}.
            for (int i = 2; i < objects.length; i++) {
                switch (i) {
                    case 2:
                        arg1 = (String) objects[i];
                        break;
                    case 3:
                        arg2 = (String) objects[i];
                        break;
                    case 4:
                        arg3 = (String) objects[i];
                        break;
                    case 5:
                        String parameter = null;
                        if (objects[5] != null) {
                            parameter = objects[5].toString();
                        }
                        if (!TextUtils.isEmpty(parameter)) {
                            JSONObject arg4 = JSON.parseObject(parameter);
                            for (String key : arg4.keySet()) {
                                commonArg.put(key, arg4.getString(key));
                            }
                        }
                        break;
                    case 6:
                        String pageInfo = (String) objects[6];
                        DXLazCommonParamProcessor.process(pageInfo, commonArg);
                }
            }
            UTOriginalCustomHitBuilder builder = new UTOriginalCustomHitBuilder(handlerName, eventId, arg1, arg2, arg3, commonArg);
            Map<String, String> map = builder.build();
            UTAnalytics.getInstance().getDefaultTracker().send(map);

        } catch (Exception e) {
            LLog.e(TAG, "prepare usertrack event: " + e);
            CMLMonitor.reportEventHandlerException(TAG, e.getMessage());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext runtimeContext) {
        super.prepareBindEventWithArgs(objects, runtimeContext);
    }
}
