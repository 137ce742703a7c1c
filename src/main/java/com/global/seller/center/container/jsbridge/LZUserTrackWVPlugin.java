package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import tracking.AppTracker;

/**
 * "LZUserTrackWVPlugin": a page's click and exposure events go to the app's tracker.
 */
public class LZUserTrackWVPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"click".equals(action) && !"expose".equals(action)) {
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        if (json == null || json.getString("page") == null) {
            callbackContext.error("params error");
            return true;
        }
        AppTracker.trackEvent(json.getString("page"), action + " " + json.getString("event"));
        callbackContext.success();
        return true;
    }
}
