/*
 * Requests a verification token for changing an email or phone number and reports the outcome
 * through a callback. modifyApplyToken sends the request. The listener forwards either success
 * with the token or failure with a message to the callback stored by setTokenCallback. That
 * callback has to be set before the response arrives, or the result is dropped.
 */
package com.sc.lazada.me.model;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.Map;

import org.json.JSONObject;

public class AccountModifyModel {

    private static final String API_MODIFY_EMAIL_APPLY_TOKEN = "mtop.global.seller.identification.applyBizToken";

    private IAccountTokenCallback tokenCallback;

    /**
     * 修改邮箱/手机号码， 申请token
     * @param intentFilter 申明modify_email or modify_phone
     */
    public void modifyApplyToken(String intentFilter) {
        Map<String, String> params = new ArrayMap<>();
        // Any intentFilter other than the two known values leaves tokenType empty, and the request
        // is still sent.
        String tokenType = "";
        if (TextUtils.equals(intentFilter, "modify_email")) {
            tokenType = "CHANGE_EMAIL";
        } else if (TextUtils.equals(intentFilter, "modify_phone")) {
            tokenType = "CHANGE_PHONE";
        }
        params.put("tokenType", tokenType);
        NetUtil.requestMtop(API_MODIFY_EMAIL_APPLY_TOKEN, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String mtopApi, String apiVersion, JSONObject responseJson) {
                // A missing or null "token" counts as failure, so success always carries the token
                // text.
                if (responseJson == null || responseJson.isNull("token")) {
                    if (tokenCallback != null) {
                        tokenCallback.obtainToken(false, "", "data is null");
                    }
                    return;
                }

                String token = responseJson.optString("token");
                if (tokenCallback != null) {
                    tokenCallback.obtainToken(true, token, "");
                }
            }

            @Override
            public void onResponseError(String mtopApi, String apiVersion, JSONObject responseJson) {
                if (tokenCallback != null) {
                    // The error path passes apiVersion as the message, not an error text from the
                    // response.
                    tokenCallback.obtainToken(false, "", apiVersion);
                }
            }
        });
    }

    public void setTokenCallback(IAccountTokenCallback tokenCallback) {
        this.tokenCallback = tokenCallback;
    }

    public interface IAccountTokenCallback {
        void obtainToken(boolean success, String token, String msg);
    }
}
