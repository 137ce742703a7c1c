package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

/**
 * "WVQNApi": openPlugin opens a seller-tool plug-in page ("/openQap?page=...").
 */
public class WVApiQNPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"openPlugin".equals(action)) {
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        if (json == null || json.getString("page") == null) {
            callbackContext.error("params error");
            return true;
        }
        Dragon.navigation(mContext, NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost())
                .path("/openQap").param("page", json.getString("page"))).start();
        callbackContext.success();
        return true;
    }
}
