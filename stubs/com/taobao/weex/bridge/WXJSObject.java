package com.taobao.weex.bridge;

/** Stand-in for the Weex SDK: a value handed to the script engine, with its type code and (for a framework entry) its key. */
public class WXJSObject {
    public int type;
    public Object data;
    public String key;

    public WXJSObject(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public WXJSObject(Object data) {
        this.data = data;
    }
}
