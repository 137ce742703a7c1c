/*
 * Turns a failed WindVane JS API reply into a status map and hands it to c on the object from
 * getPromise. The reply string is parsed as JSON, its "ret" code is mapped to a status, and the
 * map is forwarded.
 */
package com.taobao.windmill.rt.web.module.invoke;

import android.taobao.windvane.jsbridge.IJsApiFailedCallBack;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.microsoft.clarity.ek0.b;
import com.microsoft.clarity.ek0.c;

import java.util.Map;

public class WVFailCallback extends b implements IJsApiFailedCallBack {
    private Map<String, Object> parseData(Object data){
        Map<String, Object> map = parseDataToMap(data);
        // "ret" is removed so it is not forwarded. An empty value, HY_FAILED or any unlisted code
        // keeps FAILED, while HY_CLOSED, for example, becomes USER_DENIED.
        String type = (String)map.remove("ret");
        String status = "FAILED";
        if (!TextUtils.isEmpty(type) && !"HY_FAILED".equals(type)) {
            if ("HY_NO_HANDLER".equals(type)) {
                status = "NOT_SUPPORTED";
            } else if ("HY_NO_PERMISSION".equals(type)) {
                status = "NO_PERMISSION";
            } else if ("HY_CLOSED".equals(type)) {
                status = "USER_DENIED";
            }
        }
        // A status already present in the reply is kept rather than overwritten.
        if (!map.containsKey("status")) {
            map.put("status", status);
        }
        return map;
    }
    public WVFailCallback(c promise) {
        super(promise);
    }
    @Override
    public void fail(String s) {
        Object o = JSON.parse(s);
        getPromise().c(parseData(o));
    }
}
