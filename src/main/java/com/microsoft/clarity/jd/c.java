package com.microsoft.clarity.jd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/** Opens the chat page a plugin page names (biz "url"). */
public class c {
    public void a(Context context, CallbackContext callbackContext, JSONObject biz) {
        String url = biz == null ? null : biz.getString("url");
        ApiPluginResult result = new ApiPluginResult();
        if (TextUtils.isEmpty(url)) {
            result.setCode("QAP_FAILURE");
            result.setErrorMsg("url is empty");
            callbackContext.fail(result);
            return;
        }
        Dragon.navigation(context, NavUri.get().url(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
        result.setCode("QAP_SUCCESS");
        callbackContext.success(result);
    }
}
