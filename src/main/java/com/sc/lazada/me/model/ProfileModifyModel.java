/*
 * Wraps two network steps for editing a profile field and reports both through the one
 * ProfileDataCallback given at construction. applyToken passes bizType to h.c with a listener that
 * turns the response into a token result. obtainIdentificationList fetches the verification ways
 * for a user and field, parses them into VerifyItemInfo objects and logs a monitoring alarm for
 * the outcome.
 */
package com.sc.lazada.me.model;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.foundation.login.model.dto.VerifyItemInfo;
import com.global.seller.center.foundation.login.utils.VerificationUtils;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.h;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProfileModifyModel {

    private ProfileDataCallback callback;

    public ProfileModifyModel(@NonNull ProfileDataCallback callback) {
        this.callback = callback;
    }

    public void applyToken(String bizType) {
        h.c(bizType, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String mtopApi, String apiVersion, JSONObject responseJson) {
                // A response without a "token" value fails with a localized generic error string;
                // the error path below passes apiVersion as the message instead.
                if (responseJson == null || responseJson.isNull("token")) {
                    callback.applyToken(false, "", EnvironmentHelper.getContext().getString(R.string.ssu_tip_oops_something_wrong));
                    return;
                }

                String token = responseJson.optString("token");
                callback.applyToken(true, token, "");
            }

            @Override
            public void onResponseError(String mtopApi, String apiVersion, JSONObject responseJson) {
                callback.applyToken(false, "", apiVersion);
            }
        });
    }

    /**
     * 获取修改手机/邮箱验证方式
     */
    public void obtainIdentificationList(String username, String fieldName) {
        VerificationUtils.getInstance().fetchIdentificationList(null, username, fieldName, (data, isSuccess, responseData) -> {
            // This check runs before isSuccess, so a failed call without a list is reported with
            // code "-1" rather than "0"; in both failure cases the callback gets a null list.
            if (responseData == null || responseData.isNull("userVerificationList")) {
                AppMonitor.Alarm.commitFail("Page_forgotPassword", "requestOtpWay", "-1", "response is null");
                callback.obtainVerifyWays(false, null, "");
                return;
            }

            if (isSuccess) {
                AppMonitor.Alarm.commitSuccess("Page_forgotPassword", "requestOtpWay");
                JSONArray verificationListJsonArray = responseData.optJSONArray("userVerificationList");
                // An empty array reports failure with an empty list rather than null, so callers
                // can tell "no ways" apart from "request failed".
                if (verificationListJsonArray.length() <= 0) {
                    callback.obtainVerifyWays(false, new ArrayList<>(), "");
                    return;
                }
                // The array is turned back into a string and parsed with fastjson into
                // VerifyItemInfo objects.
                List<VerifyItemInfo> verifyItems = JSON.parseArray(verificationListJsonArray.toString(), VerifyItemInfo.class);
                callback.obtainVerifyWays(true, verifyItems, "");
            } else {
                AppMonitor.Alarm.commitFail("Page_forgotPassword", "requestOtpWay", "0", "error");
                callback.obtainVerifyWays(false, null, "");
            }
        });
    }


    public interface ProfileDataCallback {
        void applyToken(boolean success, String token, String msg);

        void obtainVerifyWays(boolean isSuccess, List<VerifyItemInfo> list, String msg);
    }
}
