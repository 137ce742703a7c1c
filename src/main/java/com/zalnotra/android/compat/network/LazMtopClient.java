/*
 * Wraps a single call. The constructor turns a LazMtopRequest into a library request, obtains a
 * business object from MtopBusiness.q0 on the shared client from LazMtop, and hands it the
 * request's options. startRequest and cancelRequest pass through to that object, and syncRequest
 * returns its response. When the request is null or invalid, no business object is made, so every
 * later method does nothing and syncRequest returns null.
 */
package com.zalnotra.android.compat.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.remotebusiness.MtopBusiness;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class LazMtopClient {

    private MtopBusiness mtopBusiness;
    private LazAbsRemoteListener listener;

    public LazMtopClient(LazMtopRequest lazMtopRequest, LazAbsRemoteListener listener) {
        MtopRequest mtopRequest = generateMtopRequest(lazMtopRequest);
        this.listener = listener;
        if (mtopRequest != null) {
            mtopBusiness = MtopBusiness.q0(LazMtop.getMtopInstance(), mtopRequest);
            // A non-empty isolateTag is passed both as a header value and through b under a fixed
            // key; a null or empty tag adds neither.
            if (!TextUtils.isEmpty(lazMtopRequest.isolateTag)) {
                Map<String, String> header = new HashMap<>();
                header.put("EagleEye-UserData", lazMtopRequest.isolateTag);
                mtopBusiness.s(header);
                mtopBusiness.b("tb_eagleeyex_scm_project", lazMtopRequest.isolateTag);
            }
            mtopBusiness.reqMethod(lazMtopRequest.httpMethod);
            // Timeouts and retries are passed on only when positive, so the request defaults of
            // -1, -1 and 0 skip these calls entirely.
            int connectionTimeoutMills = lazMtopRequest.connectionTimeoutMills;
            if (connectionTimeoutMills > 0) {
                mtopBusiness.setConnectionTimeoutMilliSecond(connectionTimeoutMills);
            }
            int socketTimeoutMills = lazMtopRequest.socketTimeoutMills;
            if (socketTimeoutMills > 0) {
                mtopBusiness.setSocketTimeoutMilliSecond(socketTimeoutMills);
            }
            int retryTimes = lazMtopRequest.retryTimes;
            if (retryTimes > 0) {
                mtopBusiness.A(retryTimes);
            }
            if (lazMtopRequest.useWua) {
                mtopBusiness.c0();
            }
            if (listener != null) {
                mtopBusiness.M0(this.listener);
            }
        }
    }

    private MtopRequest generateMtopRequest(LazMtopRequest lazMtopRequest) {
        // Both API name and version must be non-empty. Params are serialized to a JSON string only
        // when present; otherwise no data is set.
        if (lazMtopRequest != null && lazMtopRequest.checkValid()) {
            MtopRequest request = new MtopRequest();
            request.setApiName(lazMtopRequest.mtopApiName);
            request.setVersion(lazMtopRequest.mtopApiVersion);
            request.setNeedEcode(lazMtopRequest.sessionSensitive);
            if (lazMtopRequest.requestParams != null) {
                request.setData(JSON.toJSONString(lazMtopRequest.requestParams));
            }
            return request;
        }
        return null;
    }

    public void cancelRequest() {
        if (mtopBusiness != null) {
            mtopBusiness.s0();
        }
        // Only this client's own reference to the listener is cleared here.
        listener = null;
    }

    public void startRequest() {
        if (mtopBusiness != null) {
            mtopBusiness.v1();
        }
    }

    public MtopResponse syncRequest() {
        MtopResponse response = null;
        if (mtopBusiness != null) {
            response = mtopBusiness.syncRequest();
        }
        return response;
    }
}
