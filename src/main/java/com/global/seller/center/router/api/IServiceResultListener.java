package com.global.seller.center.router.api;

/**
 * The result of a service call: the value, or an error code and message.
 */
public interface IServiceResultListener {

    void onSuccess(Object object);

    void onError(String code, String msg);
}
