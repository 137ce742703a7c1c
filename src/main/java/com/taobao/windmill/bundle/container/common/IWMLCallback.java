package com.taobao.windmill.bundle.container.common;

/** The answer of a container service's call that runs on. */
public interface IWMLCallback<T> {
    void onError(String errorCode, String errorMsg);

    void onProgress(int progress);

    void onSuccess(T model);
}
