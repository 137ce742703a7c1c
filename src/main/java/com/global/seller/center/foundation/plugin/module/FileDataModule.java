package com.global.seller.center.foundation.plugin.module;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.microsoft.clarity.ed0.b;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import java.io.File;

/** Reads a local file for a plugin page (biz "filePath") and answers with its content in Base64 and its size. */
public class FileDataModule extends com.microsoft.clarity.yd.d {

    public FileDataModule(Activity activity) {
        super(activity);
    }

    public void getFileData(JSONObject biz, CallbackContext callbackContext) {
        String path = biz == null ? null : biz.getString("filePath");
        File file = path == null ? null : new File(path);
        b result = new b();
        if (file == null || !file.isFile()) {
            result.g("QAP_FAILURE");
            result.h("file not found: " + path);
            callbackContext.fail(result);
            return;
        }
        JSONObject data = new JSONObject();
        data.put("data", com.microsoft.clarity.yd.b.d(path));
        data.put("size", file.length());
        data.put("fileName", file.getName());
        result.g("QAP_SUCCESS");
        result.f(data);
        callbackContext.success(result);
    }
}
