package com.microsoft.clarity.ed0;

import android.content.Intent;

import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.taobao.qianniu.qap.bridge.RequestContext;

/**
 * One bridge call on its way through ApiPluginManager: request the request, callbackContext its
 * callback, plugin the plugin that answers it, intent the data of an activity result or failure,
 * requestCode and resultCode the result's request and result codes.
 */
public class CallMethodContext {
    public Intent intent;
    public CallbackContext callbackContext;
    public RequestContext request;
    public Object plugin;
    public int requestCode;
    public int resultCode;
}
