package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's upload result; the callback body is the object's file URL. */
public class PutObjectResult {

    private final String eTag;
    private final String url;

    public PutObjectResult(String eTag, String url) {
        this.eTag = eTag;
        this.url = url;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return eTag;
    }

    public String getServerCallbackReturnBody() {
        return url;
    }
}
