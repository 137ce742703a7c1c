package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;

/**
 * "WVProductExtend": openProductList and searchProduct open the seller's product screens.
 */
public class WVProductPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        NavUri uri = NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost());
        if ("openProductList".equals(action)) {
            uri.path("/products/home");
        } else if ("searchProduct".equals(action)) {
            JSONObject json = JSON.parseObject(params);
            uri.path("/products/search").param("keyword", json == null ? "" : json.getString("keyword"));
        } else {
            return false;
        }
        Dragon.navigation(mContext, uri).start();
        callbackContext.success();
        return true;
    }
}
