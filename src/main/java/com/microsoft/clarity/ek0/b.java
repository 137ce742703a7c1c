package com.microsoft.clarity.ek0;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

/** The base of a bridge call's answer callbacks: the promise they settle, and the answer made a map. */
public abstract class b {
    private final c promise;

    public b(c promise) {
        this.promise = promise;
    }

    public c getPromise() {
        return promise;
    }

    /** A map answer is copied; a JSON object string is parsed; anything else becomes {"data": value}. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> parseDataToMap(Object data) {
        Map<String, Object> map = new HashMap<>();
        if (data instanceof String && ((String) data).trim().startsWith("{")) {
            data = JSON.parseObject((String) data);
        }
        if (data instanceof Map) {
            map.putAll((Map<String, Object>) data);
        } else if (data != null) {
            map.put("data", data);
        }
        return map;
    }
}
