/*
 * Turns data from a Weex JS callback into a map through the base class, adds status FAILED unless
 * a status is already present, and passes the map to the held promise's c method.
 */
package com.taobao.windmill.rt.weex.module.invoke;

import com.microsoft.clarity.ek0.b;
import com.microsoft.clarity.ek0.c;
import com.taobao.weex.bridge.JSCallback;

import java.util.Map;

public class WXFailCallback extends b implements JSCallback {

    private Map<String, Object> parseData(Object data) {
        Map<String, Object> dataMap = parseDataToMap(data);

        // A status set by the caller wins; for example, SUCCESS stays SUCCESS.
        if (!dataMap.containsKey("status")) {
            dataMap.put("status", "FAILED");
        }
        return dataMap;
    }

    public WXFailCallback(c promise) {
        super(promise);
    }

    @Override
    public void invoke(Object data) {
        getPromise().c(parseData(data));
    }

    @Override
    public void invokeAndKeepAlive(Object data) {

    }
}
