package com.alibaba.sdk.android.oss.callback;

/** Stand-in for the OSS SDK's progress listener. */
public interface OSSProgressCallback<T> {

    void onProgress(T request, long currentSize, long totalSize);
}
