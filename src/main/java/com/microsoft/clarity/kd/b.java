package com.microsoft.clarity.kd;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import compress.CompressResult;
import compressor.ImageCompressor;

/**
 * Compresses a plugin page's image (biz "filePath"; "maxWidth", "maxHeight" in pixels, "quality"
 * 1-100) into a JPEG in the app's cache and answers with its path, size and dimensions.
 */
public class b {
    private final Activity activity;

    public b(Activity activity) {
        this.activity = activity;
    }

    public void s(final JSONObject biz, final CallbackContext callbackContext) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                com.microsoft.clarity.ed0.ApiPluginResult result = new com.microsoft.clarity.ed0.ApiPluginResult();
                String path = biz == null ? null : biz.getString("filePath");
                CompressResult compressed = path == null ? null : ImageCompressor.compress(path, biz.getIntValue("maxWidth"),
                        biz.getIntValue("maxHeight"), biz.containsKey("quality") ? biz.getIntValue("quality") : 80);
                if (compressed == null) {
                    result.setCode("QAP_FAILURE");
                    result.setErrorMsg("image can't be read: " + path);
                    callbackContext.fail(result);
                    return;
                }
                JSONObject data = new JSONObject();
                data.put("filePath", compressed.path);
                data.put("width", compressed.width);
                data.put("height", compressed.height);
                data.put("size", compressed.size);
                result.setCode("QAP_SUCCESS");
                result.setData(data);
                callbackContext.success(result);
            }
        }, "compressImage");
    }
}
