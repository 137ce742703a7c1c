package com.global.seller.center.chameleon.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Mtop request data from template parameters.
 */
public class CMLMtopUtil {

    /**
     * The parameters as the request's JSON data; with stringValues each value that is an object
     * or array goes as its JSON text, as mtop parameters are strings.
     */
    public static String convertMapToDataStr(Map<String, Object> params, boolean stringValues) {
        JSONObject data = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            data.put(entry.getKey(), stringValues && value != null && !(value instanceof String)
                    && !(value instanceof Number) && !(value instanceof Boolean) ? JSON.toJSONString(value) : value);
        }
        return data.toJSONString();
    }
}
