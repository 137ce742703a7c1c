/*
 * A broadcast event that carries a laz event id and its arguments. It copies both into the event's
 * argument map as "eventId" and "args", so DinamicX handlers can read them there, while the raw
 * values stay available through the getters.
 */
package com.global.seller.center.chameleon.bridge;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;

import java.util.HashMap;
import java.util.Map;

import dxevent.BroadcastEvent;

import value.EventValue;

public class CMLLazEvent extends BroadcastEvent {
    private Object[] lazEventArgs;
    private String   lazEventId;

    public CMLLazEvent(long id, String eventId, Object[] args) {
        super(id);

        this.lazEventId = eventId;
        this.lazEventArgs = args;
        // Runs after both fields are set. If it fails, the getters still return the raw values.
        initParams(lazEventId, lazEventArgs);
    }

    private void initParams(String eventId, Object[] args) {
        try {
            Map<String, EventValue> params = new HashMap<>();
            // An empty or null id leaves out the "eventId" key entirely rather than storing an
            // empty string.
            if (!TextUtils.isEmpty(eventId)) {
                params.put("eventId", EventValue.ofString(eventId));
            }
            JSONArray arr = new JSONArray();
            // Null args leaves out the "args" key, while an empty array stores an empty "args"
            // array. Elements are copied one by one, including null elements.
            if (args != null) {
                for (Object arg : args) {
                    arr.add(arg);
                }
                params.put("args", EventValue.ofArray(arr));
            }
            setArgs(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same array that was passed to the constructor, not a copy.
     */
    public Object[] getLazEventArgs() {
        return lazEventArgs;
    }

    public String getLazEventId() {
        return lazEventId;
    }
}
