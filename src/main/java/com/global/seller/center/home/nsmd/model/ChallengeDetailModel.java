/*
 * Loads one challenge's details and hands the parsed data to the callback set through
 * setDataListener. The callback must be set before the response arrives, because a null callback
 * drops the result.
 */
package com.global.seller.center.home.nsmd.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.nsmd.dto.ChallengeDetailData;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * description : 获取指定挑战的详情
 */
public class ChallengeDetailModel {

    public interface ChallengeDetailCallback {
        void obtainDetail(boolean success, ChallengeDetailData itemDto, String failMsg);
    }

    private ChallengeDetailCallback callback;

    private String API_CHALLENGE_DETAIL = "mtop.oblaren.merchant.growth.challenge.detail.v2";

    /**
     * terminal is always "1", and join is sent only when it is non-empty. On success the whole
     * data object is parsed into ChallengeDetailData.
     */
    public void obtainDetail(String id, String join) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("terminal", "1");
        if (!TextUtils.isEmpty(join)) {
            params.put("join", join);
        }
        NetUtil.o(API_CHALLENGE_DETAIL, params, new AbsMtopListener() {
            @Override
            public void onResponseError(String retType, String errorMsg, JSONObject response) {
                if (callback != null) {
                    callback.obtainDetail(false, null, errorMsg);
                }
            }

            @Override
            public void onResponseSuccess(String retType, String errorMsg, JSONObject response) {
                // A missing or null data field counts as failure and passes the framework's
                // errorMsg to the callback.
                if (response != null && !response.isNull("data")) {
                    ChallengeDetailData itemDto = JSON.parseObject(response.optJSONObject("data").toString(),
                            ChallengeDetailData.class);
                    if (callback != null) {
                        callback.obtainDetail(true, itemDto, "");
                    }
                } else {
                    if (callback != null) {
                        callback.obtainDetail(false, null, errorMsg);
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier callback; a pending request reports to whichever callback is set when
     * it completes.
     */
    public void setDataListener(ChallengeDetailCallback listener) {
        this.callback = listener;
    }
}
