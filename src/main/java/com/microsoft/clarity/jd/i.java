package com.microsoft.clarity.jd;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.livestream.video_capture.VideoCaptureActivity;
import com.microsoft.clarity.ed0.ApiPluginResult;
import com.taobao.qianniu.qap.bridge.CallbackContext;
import com.zalnotra.android.videoproduction.features.home.CameraHomeActivity;
import com.zalnotra.android.videoproduction.model.VideoParamsHelper;

/**
 * The plugin's video recording: a(biz, callback, requestCode) opens the seller app's recorder for
 * the video's owner and use (biz "ownerType", "videoUsage"); j(requestCode, resultCode, data)
 * answers the page with the uploaded video's id and cover URL.
 */
public class i {
    private final Activity activity;
    private CallbackContext callbackContext;

    public i(Activity activity) {
        this.activity = activity;
    }

    public void a(JSONObject biz, CallbackContext callbackContext, int requestCode) {
        this.callbackContext = callbackContext;
        Intent intent = new Intent(activity, VideoCaptureActivity.class);
        if (biz != null) {
            intent.putExtra(VideoParamsHelper.KEY_OWNER_TYPE, biz.getString(VideoParamsHelper.KEY_OWNER_TYPE));
            intent.putExtra(VideoParamsHelper.KEY_VIDEO_USAGE, biz.getString(VideoParamsHelper.KEY_VIDEO_USAGE));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public void j(int requestCode, int resultCode, Intent data) {
        ApiPluginResult result = new ApiPluginResult();
        if (resultCode == Activity.RESULT_OK && data != null) {
            JSONObject video = new JSONObject();
            video.put(CameraHomeActivity.EXTRA_VIDEO_ID, data.getStringExtra(CameraHomeActivity.EXTRA_VIDEO_ID));
            video.put(CameraHomeActivity.EXTRA_COVER_URL, data.getStringExtra(CameraHomeActivity.EXTRA_COVER_URL));
            result.setCode("QAP_SUCCESS");
            result.setData(video);
            callbackContext.success(result);
        } else {
            result.setCode("QAP_CANCELED");
            result.setErrorMsg(com.microsoft.clarity.cj.EnvironmentHelper.getContext().getString(com.sc.lazada.R.string.operator_canceled));
            callbackContext.fail(result);
        }
    }
}
