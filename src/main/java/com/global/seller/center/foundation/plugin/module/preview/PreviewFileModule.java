package com.global.seller.center.foundation.plugin.module.preview;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.session.LoginModule;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * Opens a local file for a plugin page (biz "filePath", "mimeType"): an image in the app's photo
 * preview, any other file in the app that opens its type; a file that can't be opened is a failure.
 */
public class PreviewFileModule extends com.microsoft.clarity.yd.d {

    public PreviewFileModule(Activity activity) {
        super(activity);
    }

    public void previewFile(JSONObject biz, CallbackContext callbackContext) {
        ApiPluginResult result = new ApiPluginResult();
        try {
            new TaskOpenFile().openFile(String.valueOf(LoginModule.getInstance().getUserId()),
                    biz == null ? null : biz.getString("filePath"), biz == null ? null : biz.getString("mimeType"));
            result.setCode("QAP_SUCCESS");
            callbackContext.success(result);
        } catch (TaskOpenFile.OpenFileErrorException e) {
            result.setCode("QAP_FAILURE");
            result.setErrorMsg(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(e.errorMsgId));
            callbackContext.fail(result);
        }
    }
}
