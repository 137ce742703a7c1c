/*
 * Delivers mtop responses to a g<T> callback, turning success bodies into a typed result and
 * errors into a code and message passed to a. The "model" object is parsed into the type from
 * mCallback.getTType() on the thread that called onResponseSuccess, before anything is posted.
 * Only the delivery step goes through EnvironmentHelper.post. Each posted runnable reads mCallback
 * when it runs and skips delivery if it is null.
 */
package com.sc.lazada.me.utils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.microsoft.clarity.a30.g;
import com.microsoft.clarity.cj.EnvironmentHelper;

import java.lang.reflect.Type;

import org.json.JSONObject;

/**
 * Turns a network listener into a typed callback. The "model" object of a successful response is
 * converted to T and passed to mCallback inside a Runnable handed to EnvironmentHelper.post.
 */
public class DefaultAbsMtopListenerImpl<T> extends AbsMtopListener {

    /**
     * Set once in the constructor. It supplies the target type for parsing and receives every
     * result.
     */
    private g<T> mCallback;

    public DefaultAbsMtopListenerImpl(g<T> callback) {
        this.mCallback = callback;
    }

    /**
     * Returns null if either argument is null. If the requested type is String, the model's JSON
     * text is returned unparsed: a model {"id":1} arrives as the string {"id":1}. Any other type
     * is handed to fastjson's parseObject.
     */
    private T fromJson(String json, Type type) {
        if (type == null || json == null) {
            return null;
        }
        if (type.equals(String.class)) {
            return (T) json;
        }
        return JSON.parseObject(json, type);
    }

    @Override
    public void onResponseSuccess(final String retCode, final String retMsg, JSONObject jsonObj) {
        // The org.json body is written out as text and re-read with fastjson so that "model" can
        // be taken as a fastjson object.
        com.alibaba.fastjson.JSONObject jSON = JSON.parseObject(jsonObj.toString());
        com.alibaba.fastjson.JSONObject modelObj = jSON.getJSONObject("model");
        // A success response without a "model" object passes a null result to b.
        if (null != modelObj) {

            // Any exception from parsing is thrown here in onResponseSuccess, not later from the
            // posted runnable.
            final T result = fromJson(modelObj.toString(), mCallback.getTType());

            EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mCallback) {
                        mCallback.b(retCode, retMsg, result);
                    }
                }
            });

        } else {
            EnvironmentHelper.post(new Runnable() {
                @Override
                public void run() {
                    if (null != mCallback) {
                        mCallback.b(retCode, retMsg, null);
                    }
                }
            });
        }
    }

    @Override
    public void onResponseError(final String retCode, final String retMsg, JSONObject jsonObj) {
        // retCode and retMsg are forwarded to a. The error body jsonObj is not used.
        EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                if (null != mCallback) {
                    mCallback.a(retCode, retMsg);
                }
            }
        });
    }
}
