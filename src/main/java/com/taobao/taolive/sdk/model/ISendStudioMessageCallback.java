package com.taobao.taolive.sdk.model;

/** Told whether a studio message of a type was sent. */
public interface ISendStudioMessageCallback {
    void onSuccess(int type);

    void onFail(int type);
}
