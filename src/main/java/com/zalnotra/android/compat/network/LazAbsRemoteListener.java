/*
 * Turns the network library's three callbacks into two abstract ones. Success is reported only
 * when the raw response body parses as a JSON object holding a "data" object, and subclasses get
 * just that inner object. Every other outcome becomes onResultError with the response and a code
 * string.
 */
package com.zalnotra.android.compat.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class LazAbsRemoteListener implements IRemoteBaseListener {

    public static final String LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION = "RESPONSE_JSON_PARSE_EXCEPTION";
    public static final String LAZ_MTOP_RESPONSE_JSON_LACK_DATA_NODE = "RESPONSE_JSON_LACK_DATA_NODE";

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        // Any failure while decoding or parsing, including null byte data (new String then
        // throws), is reported as a parse exception instead of reaching the caller.
        byte[] mtopResponseData = mtopResponse.getBytedata();
        JSONObject result = null;
        try {
            String retData = new String(mtopResponseData, "utf-8");
            result = JSON.parseObject(retData);
        } catch (Throwable e) {
            onResultError(mtopResponse, LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION);
            return;
        }
        if (result == null) {
            onResultError(mtopResponse, LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION);
            return;
        }
        // Example: a body of {"data":{"x":1}} yields {"x":1}, while {"ret":[]} reports the
        // lack-data-node code.
        JSONObject response = result.getJSONObject("data");
        if (response == null) {
            onResultError(mtopResponse, LAZ_MTOP_RESPONSE_JSON_LACK_DATA_NODE);
            return;
        }
        onResultSuccess(response);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        // Both error callbacks forward the response's own return code, so the two library error
        // kinds reach onResultError in the same form.
        onResultError(mtopResponse, mtopResponse.getRetCode());
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        onResultError(mtopResponse, mtopResponse.getRetCode());
    }

    public abstract void onResultSuccess(JSONObject result);
    public abstract void onResultError(MtopResponse mtopResponse, String code);
}
