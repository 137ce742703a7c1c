package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * "WVScanExtend": scan starts the device's code scanner.
 */
public class WVScanPlugin extends WVIntentPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"scan".equals(action)) {
            return false;
        }
        startOrFail(new Intent("com.google.zxing.client.android.SCAN"), callbackContext);
        return true;
    }
}
