package com.global.seller.center.foundation.login.utils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.mtop.DegradeMtopListener;
import com.microsoft.clarity.cj.EnvironmentHelper;

import org.json.JSONObject;

/**
 * Adapts DegradeMtopListener results to the fastjson-based callback, handing each result to EnvironmentHelper.post
 * rather than calling mListener directly.
 */
public class DefaultDegradeMtopListenerImpl extends DegradeMtopListener {

    private static final String RET_CODE = "RESPONSE_NULL";
    private DefaultDegradeMtopListener mListener;

    public DefaultDegradeMtopListenerImpl(DefaultDegradeMtopListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void onResponseSuccess(String apiName, String apiVersion, JSONObject jsonObject) {

        // Parsing runs on the calling thread before EnvironmentHelper.post, and jsonObject must be non-null. A null
        // parse result is reported as error RESPONSE_NULL with an empty message.
        final com.alibaba.fastjson.JSONObject parsed = JSON.parseObject(jsonObject.toString());
        EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                if (parsed == null) {
                    mListener.onResponseError(RET_CODE, "");

                } else {
                    mListener.onResponseSuccess(apiName, apiVersion, parsed);
                }
            }
        });
    }

    @Override
    public void onResponseError(String retCode, String retMsg, JSONObject jsonObject) {

        EnvironmentHelper.post(new Runnable() {
            @Override
            public void run() {
                mListener.onResponseError(retCode, retMsg);
            }
        });
    }


    public interface DefaultDegradeMtopListener {
        void onResponseSuccess(String apiName, String apiVersion, @NonNull com.alibaba.fastjson.JSONObject data);

        void onResponseError(String retCode, String retMsg);
    }
}
