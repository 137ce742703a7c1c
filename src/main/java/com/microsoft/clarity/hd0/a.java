package com.microsoft.clarity.hd0;

import com.taobao.qianniu.qap.bridge.CallbackContext;

/** The callback of a call from a plugin page that knows that page: b() its URL. */
public abstract class a extends CallbackContext {
    public abstract String b();
}
