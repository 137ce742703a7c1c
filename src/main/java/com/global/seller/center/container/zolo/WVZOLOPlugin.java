package com.global.seller.center.container.zolo;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.ap.zoloz.lzd.ZolozH5Plugin;
import com.global.seller.center.container.jsbridge.WVContainerApiPlugin;

/**
 * "LAZOLOZEventHandler": a page's identity check (eKYC) goes to the identity SDK.
 */
public class WVZOLOPlugin extends WVContainerApiPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"startVerify".equals(action)) {
            return false;
        }
        new ZolozH5Plugin().startVerify(mContext, params, callbackContext);
        return true;
    }
}
