package com.microsoft.clarity.result;

/** A bridge plugin's answer (ed0.b) by its named setters: setCode the result code, setErrorMsg the error message. */
public class PluginResult extends com.microsoft.clarity.ed0.b {

    public void setCode(String code) {
        g(code);
    }

    public void setErrorMsg(String msg) {
        h(msg);
    }
}
