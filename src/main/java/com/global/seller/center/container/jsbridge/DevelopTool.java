package com.global.seller.center.container.jsbridge;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import appcontext.AppContextHolder;

/**
 * "WVDevelopTool": isDebug tells a page whether the app is a debug build.
 */
public class DevelopTool extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"isDebug".equals(action)) {
            return false;
        }
        WVResult result = new WVResult();
        result.addData("debug", AppContextHolder.isDebug());
        callbackContext.success(result);
        return true;
    }
}
