package com.alibaba.aliweex;

/** Stand-in for AliWeex's answer of a native call: its result ("WX_SUCCESS" unless told otherwise, "WX_NOT_SUPPORTED" ...). */
public class WXError {
    public String result = "WX_SUCCESS";
}
