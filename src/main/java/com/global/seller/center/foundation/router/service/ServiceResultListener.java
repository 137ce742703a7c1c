package com.global.seller.center.foundation.router.service;

/** The result of a service call: the value, or an error code and message. */
public interface ServiceResultListener<T> {
    void onSuccess(T result);

    void onError(String code, String msg);
}
