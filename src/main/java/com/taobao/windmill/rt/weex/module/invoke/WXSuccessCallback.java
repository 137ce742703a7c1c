/*
 * Turns data from a Weex JS callback into a map through the base class, adds status SUCCESS unless
 * a status is already present, and passes it to the held promise's d method. Both invoke variants
 * do the same.
 */
package com.taobao.windmill.rt.weex.module.invoke;

import com.microsoft.clarity.ek0.b;
import com.microsoft.clarity.ek0.c;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class WXSuccessCallback extends b implements JSCallback {

    private Map<String, Object> parseData(Object data) {
        Map<String, Object> dataMap = parseDataToMap(data);

        // Only a missing status is filled in; data already holding FAILED keeps it.
        if (!dataMap.containsKey("status")) {
            dataMap.put("status", "SUCCESS");
        }
        return dataMap;
    }

    public WXSuccessCallback(c promise) {
        super(promise);
    }

    @Override
    public void invoke(Object data) {
        getPromise().d(parseData(data));
    }

    @Override
    public void invokeAndKeepAlive(Object data) {
        getPromise().d(parseData(data));
    }
}
