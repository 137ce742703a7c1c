package com.microsoft.clarity.jd;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.event.LocalMessage;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/** Hands the products a plugin page picked to the chat that asked for them, on the app's local event bus. */
public class f {
    public void a(CallbackContext callbackContext, JSONObject biz) {
        com.microsoft.clarity.qi.a.b().g(LocalMessage.IM_SEND_PRODUCTS, biz == null ? "{}" : biz.toJSONString());
        ApiPluginResult result = new ApiPluginResult();
        result.setCode("QAP_SUCCESS");
        callbackContext.success(result);
    }
}
