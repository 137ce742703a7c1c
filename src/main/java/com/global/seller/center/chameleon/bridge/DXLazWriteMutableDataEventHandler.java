/*
 * Writes key-value pairs into a JSON map and then fires events. The static handleEvent takes args
 * as {event list},{path},{value},{path},{value}... and stores each value at its dotted path
 * through setValue. It then marks the Chameleon mutable data as updated and fires each listed
 * event with null params through notifyEvent. The instance handleEvent passes in the mutable data
 * for the runtime context and reports any exception to the monitor, and the view handler reuses
 * the same static method with a different map.
 */
package com.global.seller.center.chameleon.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.chameleon.Chameleon;
import com.global.seller.center.chameleon.monitor.CMLMonitor;
import com.global.seller.center.chameleon.utils.CMLBridgeUtil;
import com.global.seller.center.chameleon.utils.CMLUtil;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DXAbsEventHandler;

import dxevent.BroadcastEvent;

/**
 * 按key-value写入chameleon的mutableData
 * 参数：
 * {EventList},{DataPath},{value},{DataPath},{value}...
 */
public class DXLazWriteMutableDataEventHandler extends DXAbsEventHandler {


    /**
     * Splits target on commas and fires each name with no parameters; a null center or an empty
     * target does nothing.
     */
    public static void notifyEvent(CMLLazEventCenter lazEventCenter, String target) {
        if (lazEventCenter == null || TextUtils.isEmpty(target)) {
            return;
        }
        final String[] events = target.split(",");
        if (CMLUtil.isArrayEmpty(events)) {
            return;
        }
        for (String event : events) {
            lazEventCenter.triggerEvent(event, null);
        }
    }

    /**
     * Walks a dotted key such as "a.b.c" and puts value under the last segment, creating
     * intermediate objects where needed. A key with an empty segment, like "a..b" or ".a", is
     * rejected as a whole, so nothing is written.
     */
    public static void setValue(JSONObject object, String key, Object value) {
        if (object == null || TextUtils.isEmpty(key)) {
            return;
        }

        String[] names = key.split("\\.");
        if (CMLUtil.isArrayEmpty(names)) {
            return;
        }

        boolean isValidKey = true;
        for (String name : names) {
            if (TextUtils.isEmpty(name)) {
                isValidKey = false;
                break;
            }
        }
        if (!isValidKey) {
            return;
        }

        JSONObject currentObject = object;
        for (int index = 0; index < names.length; index++) {
            String name = names[index];
            if (index == names.length - 1) {
                currentObject.put(name, value);
            } else {
                Object tmp = currentObject.get(name);
                // A non-object value already at an intermediate segment is overwritten. For
                // example, setting "a.b" when "a" holds 5 replaces 5 with {"b": value}.
                if (tmp == null || !(tmp instanceof JSONObject)) {
                    tmp = new JSONObject();
                    currentObject.put(name, tmp);
                }
                currentObject = (JSONObject) tmp;
            }
        }
    }

    @Override
    public void handleEvent(BroadcastEvent broadcastEvent, Object[] args, DXRuntimeContext context) {
        try {
            JSONObject mutableData = CMLBridgeUtil.getMutableData(context);
            handleEvent(args, context, mutableData);
        } catch (Exception e) {
            CMLMonitor.reportEventHandlerException("DXLazWriteMutableDataEventHandler", e.toString());
        }
    }

    @Override
    public void prepareBindEventWithArgs(Object[] objects, DXRuntimeContext dxRuntimeContext) {
        super.prepareBindEventWithArgs(objects, dxRuntimeContext);
    }

    public static void handleEvent(Object[] args, DXRuntimeContext context, JSONObject mutableData) {
        if (args == null || args.length == 0) {
            return;
        }

        if (mutableData != null) {
            // Odd indexes are paths and the index after each is its value. With args [e, "x.y", 1,
            // "z"], only x.y=1 is written because the trailing "z" has no value, and a path that
            // is not a String skips its pair.
            for (int i = 1; i < args.length; i++) {
                if (i % 2 == 1) {
                    if (i + 1 < args.length && args[i] instanceof String) {
                        String key = (String) args[i];
                        Object value = args[i + 1];
                        setValue(mutableData, key, value);
                    }
                }
            }
        }


        // The updated flag is still set, and the events below still fire, when mutableData is
        // null, so listeners run even though nothing was written.
        Chameleon chameleon = CMLBridgeUtil.getChameleon(context);
        if(chameleon != null) {
            chameleon.setMutableDataUpdated(true);
        }

        // A first argument that is not a String throws ClassCastException here, after the values
        // have already been written.
        String target = (String) args[0];
        final CMLLazEventCenter lazEventCenter = CMLBridgeUtil.getLazEventCenter(context);
        notifyEvent(lazEventCenter, target);
    }

}
