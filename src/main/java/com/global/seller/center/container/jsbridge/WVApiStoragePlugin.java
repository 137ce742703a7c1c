package com.global.seller.center.container.jsbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * "WVLocalStorageExtend": setItem, getItem and removeItem keep a page's values across starts.
 */
public class WVApiStoragePlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        JSONObject json = JSON.parseObject(params);
        String key = json == null ? null : json.getString("key");
        if (key == null) {
            callbackContext.error("params error");
            return true;
        }
        SharedPreferences storage = mContext.getSharedPreferences("wv_local_storage", Context.MODE_PRIVATE);
        switch (action) {
            case "setItem":
                storage.edit().putString(key, json.getString("value")).apply();
                callbackContext.success();
                return true;
            case "getItem":
                WVResult result = new WVResult();
                result.addData("value", storage.getString(key, ""));
                callbackContext.success(result);
                return true;
            case "removeItem":
                storage.edit().remove(key).apply();
                callbackContext.success();
                return true;
            default:
                return false;
        }
    }
}
