package com.global.seller.center.container.jsbridge;

import android.app.Activity;
import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * A JS API answered by one of the app's own screens (the scanner, the photo picker): the screen is started for
 * its result under the plugin's request code, and the page is answered with what it gives back.
 */
public abstract class WVIntentPlugin extends WVContainerApiPlugin {
    private WVCallBackContext pending;

    public final int requestCode() {
        return getClass().getName().hashCode() & 0xffff;
    }

    /** Keeps the call's callback for the screen's result; false, the page told, when there is no screen to start from. */
    public final boolean await(WVCallBackContext callbackContext) {
        if (getActivity() == null) {
            callbackContext.error("no screen to start from");
            return false;
        }
        pending = callbackContext;
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != requestCode() || pending == null) {
            return;
        }
        WVCallBackContext callbackContext = pending;
        pending = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            answer(data, callbackContext);
        } else {
            callbackContext.error("canceled");
        }
    }

    /** Answers the page with the screen's result. */
    public abstract void answer(Intent data, WVCallBackContext callbackContext);
}
