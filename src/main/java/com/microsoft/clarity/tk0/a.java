package com.microsoft.clarity.tk0;

import com.taobao.weex.bridge.NativeInvokeHelper;

/** Fits a mini-app page's arguments to its native modules, with callbacks answering the page of this instance id. */
public class a extends NativeInvokeHelper {
    public a(String instanceId) {
        super(instanceId);
    }
}
