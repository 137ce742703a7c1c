/*
 * Sends a POST, session-bound request for a seller id and a spread id, with applyValue sent as 1.
 * On success the listener receives the display-message string that parseResponse pulls out of the
 * response.
 */
package com.zalnotra.live.fans.mtop;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import mtopsdk.mtop.domain.MethodEnum;

public class CollectVoucherRequest extends BaseMtopDataRequest<String> {
    public static final String TAG = GetChatDataRequest.class.getSimpleName();

    private long mSellerId;
    private String spreadId;

    public CollectVoucherRequest(long sellerId, String id, ResponseListener listener) {
        super(listener);
        mSellerId = sellerId;
        spreadId = id;
    }

    @Override
    public void addApiParams(JSONObject params) {
        // Written into the shared params object each time the request is built, so the ids given
        // to the constructor are the ones sent.
        params.put("sellerId", mSellerId);
        params.put("spreadId", spreadId);
        params.put("applyValue", 1);
    }

    @Nullable
    @Override
    public String parseResponse(JSONObject data) {
        // The string comes from displayMessage inside the nested errorCode object of the success
        // data.
        return data.getJSONObject("errorCode").getString("displayMessage");
    }

    @Override
    public String getApiName() {
        return "mtop.lazada.promotion.voucher.spread";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public boolean isSessionSensitive() {
        return true;
    }

    @Override
    public MethodEnum method() {
        return MethodEnum.POST;
    }
}
