package com.microsoft.clarity.ed0;

import com.alibaba.fastjson.JSONObject;

/** A bridge plugin's answer: g(code) its result code, f(data) its data, d() the reply object. */
public class b {

    private String code;
    private JSONObject data;

    public void g(String code) {
        this.code = code;
    }

    public void f(JSONObject data) {
        this.data = data;
    }

    public JSONObject d() {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        reply.put("data", data);
        return reply;
    }
}
