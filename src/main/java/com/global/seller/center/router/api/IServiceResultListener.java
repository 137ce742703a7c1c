package com.global.seller.center.router.api;

/** Told the result of a service call. */
public interface IServiceResultListener<T> {

    void onSuccess(T result);

    void onError(String code, String msg);
}
