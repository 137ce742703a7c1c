package com.microsoft.clarity.tj;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

/** Mtop requests. */
public class e {

    /** The request of an API at a version with the given parameters, in session and signed. */
    public static MtopRequest b(String api, String version, Map<String, String> params) {
        MtopRequest request = new MtopRequest();
        request.setApiName(api);
        request.setVersion(version);
        request.setNeedEcode(true);
        request.setNeedSession(true);
        request.setData(params == null ? "{}" : JSON.toJSONString(params));
        return request;
    }
}
