/*
 * Raw-typed, session-bound query for a voucher list, built with the base class's default GET
 * method. Each call asks for page 1 with 10 items per page for the live uuid written in
 * addApiParams.
 */
package com.zalnotra.live.fans.mtop;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public class GetVoucherListRequest extends BaseMtopDataRequest {

    public GetVoucherListRequest(ResponseListener listener) {
        super(listener);
    }

    @Override
    public String getApiName() {
        return "mtop.lazada.live.interactive.voucher.query";
    }

    @Override
    public String getApiVersion() {
        return "1.0";
    }

    @Override
    public void addApiParams(JSONObject params) {
        params.put("liveUuid", "0d0c4673-79ad-4a54-8352-e841b7301327");
        // There is no paging state, so every send asks for the same first page of 10.
        params.put("pageSize",10);
        params.put("currentPage",1);
    }

    @Nullable
    @Override
    public Object parseResponse(JSONObject data) {
        return null;
    }

    @Override
    public boolean isSessionSensitive() {
        return true;
    }
}
