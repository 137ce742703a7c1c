package com.microsoft.clarity.ed;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * A caller event that another module adds to the plugin bridge (QianNiuApi.registerExternalJsApi):
 * a(callback, context, biz) answers it; one that starts a screen for a result (b() true) is given
 * its request code (d) and gets the result in c.
 */
public abstract class a {
    public int a = -1;

    public abstract void a(CallbackContext callbackContext, Context context, JSONObject biz);

    public boolean b() {
        return false;
    }

    public void c(CallbackContext callbackContext, int requestCode, Intent data) {
    }

    public void d(int requestCode) {
        a = requestCode;
    }
}
