/*
 * Bridge plugin with a single action, "pop". It returns the page's JSON parameters to the host
 * activity as the "riskInfo" result extra and then finishes that activity. Any other action
 * returns false, meaning it was not handled.
 */
package com.global.seller.center.container.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alibaba.fastjson.JSON;

public class LANavigatorPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if ("pop".equals(action)) {
            secure(params, callbackContext);
            return true;
        }
        return false;
    }

    private void secure(String params, WVCallBackContext callbackContext) {
        JSON jsonObject = JSON.parseObject(params);
        // A null parse result or a missing activity fails the callback, and the activity is left
        // untouched.
        if (jsonObject == null || getActivity() == null) {
            callbackContext.error();
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("riskInfo", jsonObject.toJSONString());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();

        callbackContext.success();
    }
}
