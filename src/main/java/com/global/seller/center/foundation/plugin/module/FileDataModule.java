package com.global.seller.center.foundation.plugin.module;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.image.api.IImageCallBack;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import filedata.FileDataLoader;

/** Reads a local file for a plugin page (biz "path") and answers with its content in Base64 (data "data"). */
public class FileDataModule extends com.microsoft.clarity.yd.d {

    public FileDataModule(Activity activity) {
        super(activity);
    }

    public void getFileData(JSONObject biz, final CallbackContext callbackContext) {
        new FileDataLoader(a_6).loadFileData(biz, new IImageCallBack() {
            @Override
            public void success(String data) {
                ApiPluginResult result = new ApiPluginResult();
                result.setCode("QAP_SUCCESS");
                result.setData(JSON.parseObject(data));
                callbackContext.success(result);
            }

            @Override
            public void fail(int code, String message) {
                ApiPluginResult result = new ApiPluginResult();
                result.setCode("QAP_FAILURE");
                result.setErrorMsg(message);
                callbackContext.fail(result);
            }
        });
    }
}
