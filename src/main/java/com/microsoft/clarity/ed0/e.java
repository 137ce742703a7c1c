package com.microsoft.clarity.ed0;

import android.content.Intent;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;

/**
 * One bridge call on its way through ApiPluginManager: a_7 the request, a_6 its callback, a_8 the
 * plugin that answers it, a_5 the data of an activity result or failure, a and b the result's
 * request and result codes.
 */
public class e {
    public Intent a_5;
    public CallbackContext a_6;
    public RequestContext a_7;
    public Object a_8;
    public int a;
    public int b;
}
