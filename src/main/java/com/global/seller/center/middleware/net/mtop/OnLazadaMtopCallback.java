package com.global.seller.center.middleware.net.mtop;

/** Told the result a listener made of a reply. */
public interface OnLazadaMtopCallback {

    void onResponseSuccess(Object result);

    void onResponseFailure(String errorCode, String errorMsg);
}
