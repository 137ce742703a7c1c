package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's object metadata. */
public class ObjectMetadata {

    private String contentType;

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
