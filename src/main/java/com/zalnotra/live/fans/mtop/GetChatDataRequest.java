/*
 * Session-bound query for the latest chat messages, sent with the base class's default GET method
 * and a size of 100 on every call.
 */
package com.zalnotra.live.fans.mtop;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.fans.model.ChatDetail;

public class GetChatDataRequest extends BaseMtopDataRequest<ChatDetail> {
    public static final String TAG = "GetChatDataRequest";
    public GetChatDataRequest(ResponseListener<ChatDetail> listener) {
        super(listener);
    }

    @Override
    public String getApiName() {
        return "mtop.lazada.live.interactive.chatmsg.lastest.query";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public void addApiParams(JSONObject params) {
        params.put("liveUuid",null);
        // The size is the same 100 on every send, since nothing sets it per call.
        params.put("size",100);
    }

    @Override
    public ChatDetail parseResponse(JSONObject responseData) {
        return null;
    }

    @Override
    public boolean isSessionSensitive() {
        return true;
    }
}
