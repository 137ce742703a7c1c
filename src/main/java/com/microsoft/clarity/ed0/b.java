package com.microsoft.clarity.ed0;

import com.alibaba.fastjson.JSONObject;

/** A bridge plugin's answer: g(code) its result code, f(data) its data, d() the reply object. */
public class b {

    private String code;
    private JSONObject data;
    private String errorMessage;

    public void g(String code) {
        this.code = code;
    }

    public void h(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** The error message, as the print callers read it. */
    public String b() {
        return errorMessage;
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
