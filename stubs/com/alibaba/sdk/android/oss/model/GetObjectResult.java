package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

/** Stand-in for the OSS SDK's downloaded object. */
public class GetObjectResult {

    private final InputStream content;
    private final long length;

    public GetObjectResult(InputStream content, long length) {
        this.content = content;
        this.length = length;
    }

    public InputStream getObjectContent() {
        return content;
    }

    public ObjectMetadata getMetadata() {
        return new ObjectMetadata();
    }

    public long getContentLength() {
        return length;
    }
}
