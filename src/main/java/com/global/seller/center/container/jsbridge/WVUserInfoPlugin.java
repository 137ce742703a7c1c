/*
 * Answers a page's "getInfo" request with the logged-in seller's profile, read field by field from
 * the LoginModule singleton and wrapped as {"data": {...}} in a WVResult. The host activity is
 * checked before the action name. So with no activity, even an unknown action gets an error
 * callback and also returns false.
 */
package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.global.seller.center.foundation.session.LoginModule;

import org.json.JSONException;
import org.json.JSONObject;

public class WVUserInfoPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (getActivity() == null) {
            callbackContext.error("activity null or not H5Activity");
            return false;
        }
        if ("getInfo".equals(action)) {
            getInfo(params, callbackContext);
            return true;
        }
        return false;
    }

    private void getInfo(String params, WVCallBackContext callbackContext) {
        JSONObject dataObj = new JSONObject();
        // Fields are put in order; a JSONException on one put skips the remaining fields, yet the
        // partial object is still sent as success.
        try {
            dataObj.put("user_id", LoginModule.getInstance().getUserId());
            dataObj.put("user_nick", LoginModule.getInstance().getUserName());
            dataObj.put("avatar", LoginModule.getInstance().getAvatarUrl());
            dataObj.put("seller_id", LoginModule.getInstance().getRealSellerId());
            dataObj.put("shop_name", LoginModule.getInstance().getShopName());
            dataObj.put("login_email", LoginModule.getInstance().getEmail());
            dataObj.put("phone_num", LoginModule.getInstance().getPhone());
            dataObj.put("seller_short_code", LoginModule.getInstance().getSellerShorCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a failure while wrapping reaches the page as an error; a failure while filling the
        // profile is just printed.
        JSONObject resultObj = new JSONObject();
        try {
            resultObj.put("data", dataObj);
            WVResult result = new WVResult();
            result.setData(resultObj);
            callbackContext.success(result);
        } catch (JSONException e) {
            callbackContext.error();
        }
    }
}
