package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.container.h5.prefetch.PrefetchManager;
import com.global.seller.center.container.h5.prefetch.model.PrefetchData;

/**
 * "LZPrefetchWVPlugin": getData hands a page the reply the app fetched ahead for the API.
 */
public class LZPrefetchWVPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"getData".equals(action)) {
            return false;
        }
        JSONObject json = JSON.parseObject(params);
        PrefetchData data = PrefetchManager.getInstance().take(json == null ? null : json.getString("api"));
        if (data == null) {
            callbackContext.error("no prefetch data");
        } else {
            callbackContext.success(data.data);
        }
        return true;
    }
}
