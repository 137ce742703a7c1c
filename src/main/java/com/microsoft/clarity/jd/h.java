package com.microsoft.clarity.jd;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.net.AliyunOssFileNetManager;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

import java.util.List;

/**
 * Uploads a plugin page's local files to OSS (biz "filePaths", comma separated; "prefix";
 * "isContractFile") and answers with each file's name, key and URL.
 */
public class h {
    private final Activity activity;

    public h(Activity activity) {
        this.activity = activity;
    }

    public void A(final JSONObject biz, final CallbackContext callbackContext) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                String paths = biz == null ? null : biz.getString("filePaths");
                String prefix = biz == null || biz.getString("prefix") == null ? "qap-" : biz.getString("prefix");
                List<com.microsoft.clarity.tj.d> uploaded = paths == null ? null
                        : AliyunOssFileNetManager.uploadWithConfig(paths, prefix, biz.getBooleanValue("isContractFile"));
                ApiPluginResult result = new ApiPluginResult();
                if (uploaded == null || uploaded.isEmpty()) {
                    result.setCode("QAP_FAILURE");
                    result.setErrorMsg("upload failed");
                    callbackContext.fail(result);
                    return;
                }
                JSONArray files = new JSONArray();
                for (com.microsoft.clarity.tj.d file : uploaded) {
                    JSONObject item = new JSONObject();
                    item.put("objectKey", file.a);
                    item.put("fileName", file.b);
                    item.put("mimeType", file.d);
                    item.put("url", file.e);
                    files.add(item);
                }
                JSONObject data = new JSONObject();
                data.put("files", files);
                result.setCode("QAP_SUCCESS");
                result.setData(data);
                callbackContext.success(result);
            }
        }, "uploadFilesToAliyunOSS");
    }
}
