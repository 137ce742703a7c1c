package com.microsoft.clarity.ed0;

import com.alibaba.fastjson.JSONObject;

/**
 * A bridge plugin's answer: setCode(code) its result code ("QAP_SUCCESS", "QAP_FAILURE" ...), setErrorMsg(msg)
 * its error message, setData(data) its data; getCode()/getErrorMsg() read the code and message back,
 * toJSONObject() builds the reply object.
 */
public class ApiPluginResult {

    private String code;
    private String msg;
    private Object data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public String getErrorMsg() {
        return msg;
    }

    public JSONObject toJSONObject() {
        JSONObject reply = new JSONObject();
        reply.put("code", code);
        if (msg != null) {
            reply.put("msg", msg);
        }
        reply.put("data", data);
        return reply;
    }
}
