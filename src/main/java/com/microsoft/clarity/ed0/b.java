package com.microsoft.clarity.ed0;

import com.alibaba.fastjson.JSONObject;

/**
 * A bridge plugin's answer: g(code) its result code ("QAP_SUCCESS", "QAP_FAILURE" ...), h(msg) its error
 * message, f(data) its data; a()/b() read the code and message back, d() builds the reply object.
 */
public class b {

    private String code;
    private String msg;
    private Object data;

    public void g(String code) {
        this.code = code;
    }

    public void h(String msg) {
        this.msg = msg;
    }

    public void f(Object data) {
        this.data = data;
    }

    public String a() {
        return code;
    }

    public String b() {
        return msg;
    }

    public JSONObject d() {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        if (msg != null) {
            reply.put("msg", msg);
        }
        reply.put("data", data);
        return reply;
    }
}
