/*
 * Turns a network response into a typed WalletMtopCallback call. On success it takes the "model"
 * object from the response, converts it to the callback's declared type, and passes onSuccess to
 * EnvironmentHelper.post inside a Runnable. On error it does the same with onFailure, passing only
 * the API name and version and never reading the error body.
 */
package com.global.seller.center.business.wallet.finance.utils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class DefaultAbsMtopListenerImpl<T> extends AbsMtopListener {

    private WalletMtopCallback<T> mCallback;

    public DefaultAbsMtopListenerImpl(WalletMtopCallback<T> callback) {
        mCallback = callback;
    }

    /**
     * When the target type is String, the model's JSON text is returned unparsed, so {"a":1}
     * arrives as that text. Any other type is parsed by fastjson. A missing type or missing text
     * yields null.
     */
    private T fromJson(String responseSting, Type type) {
        if (type == null || responseSting == null) {
            return null;
        } else if (type.equals(String.class)) {
            return (T) responseSting;
        } else {
            return JSON.parseObject(responseSting, type);
        }
    }

    @Override
    public void onResponseSuccess(final String apiName, final String apiVersion, JSONObject jsonObject) {
        // When the response has no "model" object, onSuccess runs with a null result.
        final JSON modelJson = JSON.parseObject(jsonObject.toString()).getJSONObject("model");
        // The org.json response is written to text and reparsed with fastjson to reach "model".
        // That model is then written to text again so fromJson can convert it.
        final T result = fromJson(modelJson != null ? modelJson.toString() : null,
                mCallback.getTType());
        com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onSuccess(apiName, apiVersion, result);
                }
            }
        });
    }

    @Override
    public void onResponseError(final String apiName, final String apiVersion, JSONObject jsonObject) {
        com.microsoft.clarity.cj.EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onFailure(apiName, apiVersion);
                }
            }
        });
    }
}
