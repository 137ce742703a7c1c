package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.nav.Dragon;

/**
 * "WVNavigatorExtend": openUrl opens a link with the app's router; close closes the page's screen.
 */
public class WVApiNavigatorPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if ("openUrl".equals(action)) {
            JSONObject json = JSON.parseObject(params);
            String url = json == null ? null : json.getString("url");
            if (TextUtils.isEmpty(url)) {
                callbackContext.error("params error");
            } else {
                Dragon.navigation(mContext, url).start();
                callbackContext.success();
            }
            return true;
        }
        if ("close".equals(action)) {
            if (getActivity() == null) {
                callbackContext.error();
            } else {
                getActivity().finish();
                callbackContext.success();
            }
            return true;
        }
        return false;
    }
}
