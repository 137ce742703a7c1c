package com.global.seller.center.image.api;

/** Told the result of an image service call. */
public interface IImageCallBack {
    void success(String result);

    void fail(int code, String message);
}
