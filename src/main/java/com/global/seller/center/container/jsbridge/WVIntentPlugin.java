package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * A JS API answered by another app on the device (scanner, camera, contacts): the intent is started
 * when an app takes it, else the page is told that none does.
 */
public abstract class WVIntentPlugin extends WVContainerApiPlugin {

    public final void startOrFail(Intent intent, WVCallBackContext callbackContext) {
        if (getActivity() == null || intent.resolveActivity(mContext.getPackageManager()) == null) {
            callbackContext.error("no app takes " + intent.getAction());
            return;
        }
        getActivity().startActivity(intent);
        callbackContext.success();
    }
}
