/*
 * Requests the OTP delivery options for a phone number through the mtop API and passes the parsed
 * result to the one listener given at construction. getOtpOptions builds the request parameters
 * and sends them through NetUtil.v. Each response path ends by calling
 * IGetOtpOption.getOtpOptions. On success it passes true and the list parsed with fastjson;
 * otherwise it passes false, a null list and a message.
 */
package com.global.seller.center.foundation.login.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.foundation.login.model.dto.OtpOptionItem;
import com.global.seller.center.foundation.login.utils.LoginData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SmsOtpOptionsModel {

    public final static String API_GET_OTP_OPTIONS = "mtop.oblaren.member.user.getOTPOptions";

    public interface IGetOtpOption {
        void getOtpOptions(boolean isOk, List<OtpOptionItem> otpOptionList, String msg);
    }

    private IGetOtpOption getOtpOption;

    public SmsOtpOptionsModel(@NonNull IGetOtpOption getOtpOption) {
        this.getOtpOption = getOtpOption;
    }

    /**
     * Phone and area code are added only when they are non-empty, so blank values are left out of
     * the request instead of being sent as empty strings. The platform parameter is always sent.
     */
    public void getOtpOptions(LoginData loginData, String areaCode, String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("platform", "android");
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }
        if (!TextUtils.isEmpty(areaCode)) {
            params.put("phonePrefixCode", areaCode);
        }
        NetUtil.v(loginData, API_GET_OTP_OPTIONS, params, new AbsMtopListener() {
            @Override
            public void onResponseSuccess(String retType, String retMsg, JSONObject data) {
                // A response with no data, or with otpOptionList missing or JSON null, counts as a
                // failure and reports the server's message.
                if (data != null && !data.isNull("otpOptionList")) {
                    try {
                        List<OtpOptionItem> otpOptionList = JSON.parseArray(data.optJSONArray("otpOptionList").toString(), OtpOptionItem.class);
                        getOtpOption.getOtpOptions(true, otpOptionList, retMsg);
                    } catch (Exception e) {
                        getOtpOption.getOtpOptions(false, null, e.getMessage());
                    }
                } else {
                    getOtpOption.getOtpOptions(false, null, retMsg);
                }
            }

            @Override
            public void onResponseError(String retType, String retMsg, JSONObject data) {
                // Error responses also reach the listener, with a null list and the server's
                // message.
                getOtpOption.getOtpOptions(false, null, retMsg);
            }
        });
    }
}
