package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.global.seller.center.foundation.plugin.ui.activity.QapCaptureActivity;

/**
 * "WVScanExtend": scan opens the app's code scanner and answers with the code read and its format.
 */
public class WVScanPlugin extends WVIntentPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"scan".equals(action)) {
            return false;
        }
        if (await(callbackContext)) {
            new com.microsoft.clarity.sq.a(getActivity()).q(QapCaptureActivity.class).j(requestCode());
        }
        return true;
    }

    @Override
    public void answer(Intent data, WVCallBackContext callbackContext) {
        WVResult result = new WVResult();
        result.addData("code", data.getStringExtra("SCAN_RESULT"));
        result.addData("format", data.getStringExtra("SCAN_RESULT_FORMAT"));
        callbackContext.success(result);
    }
}
