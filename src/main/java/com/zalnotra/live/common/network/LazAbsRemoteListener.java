/*
 * Turns mtop success, error and system-error callbacks into two abstract results. A successful
 * call decodes the raw response bytes as UTF-8 JSON and hands on only its "data" object; bad JSON
 * or a missing node become errors with a local code. Business and system errors pass the
 * response's own retCode to the same error method.
 */
package com.zalnotra.live.common.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public abstract class LazAbsRemoteListener implements IRemoteBaseListener {

    /**
     * Local codes sent as retCode when the body cannot be parsed or has no "data" object.
     */
    public static final String LAZ_MTOP_RESPONSE_JSON_LACK_DATA_NODE = "RESPONSE_JSON_LACK_DATA_NODE";
    public static final String LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION = "RESPONSE_JSON_PARSE_EXCEPTION";

    @Override
    public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        byte[] bytedata = mtopResponse.getBytedata();
        JSONObject parse = null;
        try {
            // Reads the raw bytes rather than the BaseOutDo argument; null bytes make the String
            // constructor throw, which is reported as a parse exception.
            parse = JSON.parseObject(new String(bytedata, StandardCharsets.UTF_8));
        } catch (Throwable e) {
            onResultError(mtopResponse,LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION);
            return;
        }
        if (parse == null) {
            onResultError(mtopResponse, LAZ_MTOP_RESPONSE_JSON_PARSE_EXCEPTION);
            return;
        }
        JSONObject data = parse.getJSONObject("data");
        if (data == null) {
            onResultError(mtopResponse,LAZ_MTOP_RESPONSE_JSON_LACK_DATA_NODE);
            return;
        }
        onResultSuccess(data);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        // Business and system errors are handled identically, both reporting the server's retCode.
        onResultError(mtopResponse, mtopResponse.getRetCode());
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        onResultError(mtopResponse,mtopResponse.getRetCode());
    }

    public abstract void onResultSuccess(JSONObject data);

    public abstract void onResultError(MtopResponse mtopResponse, String retCode);

}
