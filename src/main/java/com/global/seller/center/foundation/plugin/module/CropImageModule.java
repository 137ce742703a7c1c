package com.global.seller.center.foundation.plugin.module;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.plugin.ui.activity.cropimage.CropImageActivity;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;

/**
 * Crops a plugin page's image (biz "data" the image: a local path, a remote address or a data URL; "clipWidth", "clipHeight", "quality") in
 * the plugin's crop screen and answers with the cropped file's path (data "data").
 */
public class CropImageModule extends com.microsoft.clarity.yd.d {
    private CallbackContext callbackContext;

    public CropImageModule(Activity activity) {
        super(activity);
    }

    public void cropImage(JSONObject biz, CallbackContext callbackContext, int requestCode) {
        this.callbackContext = callbackContext;
        CropImageParams params = new CropImageParams();
        params.needClip = true;
        params.data = biz == null ? null : biz.getString("data");
        // the kinds the crop screen takes: a data URL (its base64 part), a remote address, else a local path as the photo pickers pass it
        if (params.data != null && params.data.startsWith("data:")) {
            params.type = CropImageActivity.TYPE_DATA_URL;
            params.data = params.data.substring(params.data.indexOf(',') + 1);
        } else {
            params.type = params.data != null && params.data.matches("(?i)https?://.*") ? CropImageActivity.TYPE_REMOTE_URL : CropImageActivity.TYPE_FILE_URL;
        }
        if (biz != null) {
            params.clipWidth = biz.containsKey("clipWidth") ? biz.getIntValue("clipWidth") : params.clipWidth;
            params.clipHeight = biz.containsKey("clipHeight") ? biz.getIntValue("clipHeight") : params.clipHeight;
            params.quality = biz.containsKey("quality") ? biz.getIntValue("quality") : params.quality;
        }
        Intent intent = new Intent(a_6, CropImageActivity.class);
        intent.putExtra("com.taobao.qianniu.biz.protocol.ProtocolManager.ser", params);
        a_6.startActivityForResult(intent, requestCode);
    }

    /** The crop screen answers {"success":{"res":"{\"data\":path}"}} or {"fail":{"code","msg"}}. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        JSONObject response = data == null ? null : JSON.parseObject(data.getStringExtra("RESPONSE"));
        ApiPluginResult result = new ApiPluginResult();
        JSONObject success = response == null ? null : response.getJSONObject("success");
        if (resultCode == Activity.RESULT_OK && success != null) {
            result.setCode("QAP_SUCCESS");
            result.setData(JSON.parseObject(success.getString(CropImageActivity.KEY_RESULT)));
            callbackContext.success(result);
        } else {
            JSONObject fail = response == null ? null : response.getJSONObject("fail");
            result.setCode("QAP_FAILURE");
            result.setErrorMsg(fail == null ? null : fail.getString("msg"));
            callbackContext.fail(result);
        }
    }
}
