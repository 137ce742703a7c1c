/*
 * Answers three calls from the page inside a popup's web view: close the popup, fetch its stored
 * data, or open a URL. Each forwards a value from the JSON params to the WebPopupManager
 * singleton. A parse or handler exception reports an error and returns true. An unknown action
 * reports an error and returns false.
 */
package com.global.seller.center.home.popup.web;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalnotra.android.utils.LLog;

public class WVPopupExtendPlugin extends WVApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        LLog.d("WVPopupExtend", action + " " + params);
        try {
            JSONObject parseObject = JSON.parseObject(params);
            if ("close".equals(action)) {
                close(parseObject, callback);
                return true;
            }else if ("getData".equals(action)) {
                getData(parseObject, callback);
                return true;
            }else if ("jumpToNewPage".equals(action)) {
                jumpToNextPage(parseObject, callback);
                return true;
            }
        } catch (Exception e) {
            callback.error();
            return true;
        }
        callback.error();
        return false;
    }

    private void close(JSONObject parseObject, WVCallBackContext callback) {
        String id = parseObject.getString("id");
        // Succeeds even when no popup has this id, because dismissPopup then does nothing.
        WebPopupManager.getInstance().dismissPopup(id);
        callback.success();
    }

    private void getData(JSONObject parseObject, WVCallBackContext callback) {
        String id = parseObject.getString("id");
        String dataStr = WebPopupManager.getInstance().getPopupData(id);
        // Returns the string given as analyId to showPopup, or null for an unknown id.
        callback.success(dataStr);
    }

    private void jumpToNextPage(JSONObject parseObject, WVCallBackContext callback) {
        String url = parseObject.getString("url");
        if (!TextUtils.isEmpty(url)){
            WebPopupManager.getInstance().navigateTo(getContext(), url);
            callback.success();
        }else {
            callback.error("url is empty or null");
        }
    }

}
