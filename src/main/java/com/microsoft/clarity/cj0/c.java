package com.microsoft.clarity.cj0;

import com.alibaba.fastjson.JSONObject;

/** The result of a synchronous JS API call: {"success": ok}. */
public class c {
    public static JSONObject a(boolean ok) {
        JSONObject result = new JSONObject();
        result.put("success", ok);
        return result;
    }
}
