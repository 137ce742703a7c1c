/*
 * Queries live details for a live uuid and an action code, using API version 1.1 over GET without
 * a session. The "data" object of the response becomes a LiveDetail, and the raw JSON is kept for
 * callers that need fields the model lacks.
 */
package com.zalnotra.live.fans.mtop;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.taolive.sdk.model.common.LiveDetail;

public class GetNextLiveDetailRequest extends BaseMtopDataRequest<LiveDetail> {

    private String liveUuid;

    private int action;

    private JSONObject mJSONObject;

    public GetNextLiveDetailRequest(String liveUuid, int action, ResponseListener<LiveDetail> listener) {
        super(listener);
        this.liveUuid = liveUuid;
        this.action = action;
    }

    @Override
    public String getApiName() {
        return "mtop.lazada.live.query";
    }

    @Override
    public String getApiVersion() {
        return "1.1";
    }

    @Override
    public void addApiParams(JSONObject params) {
        params.put("liveUuid",liveUuid);
        params.put("action",action);
    }

    @Nullable
    @Override
    public LiveDetail parseResponse(JSONObject responseData) {
        // fastjson serializes the raw data and parses it again into LiveDetail; the raw object is
        // kept so getJSONObject can expose it.
        mJSONObject = responseData.getJSONObject("data");
        return JSON.parseObject(mJSONObject.toJSONString(), LiveDetail.class);
    }

    /**
     * Returns null until a successful response has been parsed.
     */
    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    @Override
    public boolean isSessionSensitive() {
        return false;
    }
}
