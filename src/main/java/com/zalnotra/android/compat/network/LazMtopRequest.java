/*
 * Serializable description of one API call. Name and version are required; the other public fields
 * are optional settings whose defaults LazMtopClient reads directly. The client reads all fields
 * once, in its constructor, so changes made after that do not reach it. checkValid gates both
 * request building and toString.
 */
package com.zalnotra.android.compat.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import mtopsdk.mtop.domain.MethodEnum;

public class LazMtopRequest implements Serializable {


    public String mtopApiName;

    public String mtopApiVersion;

    public JSONObject requestParams;


    /**
     * sessionSensitive is passed to setNeedEcode. Non-positive timeouts and a zero retry count
     * mean unset, and the client skips them, as it does a null isolateTag.
     */
    public boolean sessionSensitive = false;
    public MethodEnum httpMethod = MethodEnum.GET;
    public int connectionTimeoutMills = -1;
    public int socketTimeoutMills = -1;
    public int retryTimes = 0;
    public boolean useWua = false;
    public String isolateTag = null;

    public LazMtopRequest(String apiName, String apiVersion) {
        this.mtopApiName = apiName;
        this.mtopApiVersion = apiVersion;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Returns an empty string for an invalid request, and optional parts appear only when set.
        // For name "a.b", version "1.0" and all defaults, the text is
        // [mtopApiName=a.b,mtopApiVersion=1.0,sessionSensitive=false,httpMethod=X], where X is
        // GET's method string.
        if (checkValid()) {
            stringBuilder.append("[");
            stringBuilder.append("mtopApiName=");
            stringBuilder.append(mtopApiName);

            stringBuilder.append(",");
            stringBuilder.append("mtopApiVersion=");
            stringBuilder.append(mtopApiVersion);

            if (requestParams != null) {
                stringBuilder.append(",");
                stringBuilder.append("requestParams=");
                stringBuilder.append(requestParams.toJSONString());
            }

            stringBuilder.append(",");
            stringBuilder.append("sessionSensitive=");
            stringBuilder.append(sessionSensitive);

            stringBuilder.append(",");
            stringBuilder.append("httpMethod=");
            stringBuilder.append(httpMethod.getMethod());

            if (connectionTimeoutMills > 0) {
                stringBuilder.append(",");
                stringBuilder.append("connectionTimeoutMills=");
                stringBuilder.append(connectionTimeoutMills);
            }

            if (socketTimeoutMills > 0) {
                stringBuilder.append(",");
                stringBuilder.append("socketTimeoutMills=");
                stringBuilder.append(socketTimeoutMills);
            }

            if (retryTimes > 0) {
                stringBuilder.append(",");
                stringBuilder.append("retryTimes=");
                stringBuilder.append(retryTimes);
            }

            if (isolateTag != null) {
                stringBuilder.append(",");
                stringBuilder.append("isolateTag=");
                stringBuilder.append(isolateTag);
            }

            stringBuilder.append("]");
        }
        return stringBuilder.toString();

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both fields must be non-null and non-empty.
     */
    public boolean checkValid() {
        return !TextUtils.isEmpty(mtopApiName) && !TextUtils.isEmpty(mtopApiVersion);
    }

    public void setRequestParams(JSONObject params) {
        this.requestParams = params;
    }

}
