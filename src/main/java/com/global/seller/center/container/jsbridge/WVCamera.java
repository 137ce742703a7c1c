package com.global.seller.center.container.jsbridge;

import android.content.Intent;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

import com.global.seller.center.foundation.plugin.module.photopicker.PhotoPicker;

import java.util.ArrayList;

/**
 * "WVCamera": takePhoto opens the app's photo picker (its camera or the gallery) for one photo and answers
 * with the photo's local path.
 */
public class WVCamera extends WVIntentPlugin {

    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (!"takePhoto".equals(action)) {
            return false;
        }
        if (await(callbackContext)) {
            PhotoPicker.from(getActivity()).maxCount(1).startForResult(requestCode());
        }
        return true;
    }

    @Override
    public void answer(Intent data, WVCallBackContext callbackContext) {
        ArrayList<String> photos = data.getStringArrayListExtra("k_photo_list");
        if (photos == null || photos.isEmpty()) {
            callbackContext.error("no photo");
            return;
        }
        WVResult result = new WVResult();
        result.addData("localPath", photos.get(0));
        callbackContext.success(result);
    }
}
