package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.provider.MediaStore;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/**
 * "WVCamera": takePhoto starts the camera.
 */
public class WVCamera extends WVIntentPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"takePhoto".equals(action)) {
            return false;
        }
        startOrFail(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), callbackContext);
        return true;
    }
}
