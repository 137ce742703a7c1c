package com.alibaba.sdk.android.oss.model;

/** Stand-in for the OSS SDK's download of an object. */
public class GetObjectRequest {

    private final String bucketName;
    private final String objectKey;

    public GetObjectRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    private com.alibaba.sdk.android.oss.callback.OSSProgressCallback<GetObjectRequest> progressListener;

    public void setProgressListener(com.alibaba.sdk.android.oss.callback.OSSProgressCallback<GetObjectRequest> listener) {
        this.progressListener = listener;
    }

    public com.alibaba.sdk.android.oss.callback.OSSProgressCallback<GetObjectRequest> getProgressListener() {
        return progressListener;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
