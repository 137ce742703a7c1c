/*
 * Shared base for typed MTOP calls: a subclass supplies the API name, version, parameters and
 * response parser, and this class builds the LazMtopRequest and sends it through a client. Because
 * it is itself a LazAbsRemoteListener, it receives the outcome, parses success data into T and
 * forwards both outcomes to its ResponseListener. The parameter object is created once per
 * instance, so callers may pre-fill it through getParams before sendRequest, and addApiParams then
 * writes its own keys on top.
 */
package com.zalnotra.live.fans.mtop;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.zalnotra.live.common.network.LazAbsRemoteListener;
import com.zalnotra.live.common.network.LazMtopRequest;
import com.microsoft.clarity.ev.b;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 执行获取数据请求
 */
public abstract class BaseMtopDataRequest<T> extends LazAbsRemoteListener {

    /**
     * The same object is sent on every call; keys written by addApiParams overwrite earlier values
     * under the same key, and extra keys stay in place.
     */
    private JSONObject mParams;

    private ResponseListener<T> mResponseListener;

    private b mClient;

    public interface ResponseListener<T> {

        void onResponseSuccess(BaseMtopDataRequest<T> request, T response);

        void onResponseError(BaseMtopDataRequest<T> request, MtopResponse response, String errMsg);
    }

    public BaseMtopDataRequest(ResponseListener<T> listener) {
        mResponseListener = listener;
        mParams = new JSONObject();
    }

    /**
     * addApiParams runs on every build, so subclass parameters reflect field values at send time
     * rather than at construction.
     */
    private LazMtopRequest createRequest() {
        LazMtopRequest request = new LazMtopRequest(getApiName(), getApiVersion());
        addApiParams(mParams);
        request.requestParams = mParams;
        request.httpMethod = method();
        request.sessionSensitive = isSessionSensitive();
        return request;
    }

    public JSONObject getParams() {
        return mParams;
    }

    public abstract String getApiName();

    public abstract String getApiVersion();

    public MethodEnum method() {
        return MethodEnum.GET;
    }

    public abstract void addApiParams(JSONObject params);

    @Nullable
    public abstract T parseResponse(JSONObject data);

    public boolean isSessionSensitive() {
        return false;
    }

    /**
     * Clearing the reference makes a second destroy do nothing, and a later sendRequest creates a
     * new client.
     */
    public void destroy() {
        if (mClient != null) {
            mClient.a();
        }

        mClient = null;
    }

    /**
     * Each call builds a new request and client with this object as its listener, replacing the
     * held reference.
     */
    public void sendRequest() {
        mClient = new b(createRequest(), this);

        mClient.c();
    }

    @Override
    public void onResultError(MtopResponse response, String errCode) {
        // With no listener the outcome is dropped; the error code is passed on as the message
        // argument.
        if (mResponseListener != null) {
            mResponseListener.onResponseError(this, response, errCode);
        }
    }

    @Override
    public void onResultSuccess(JSONObject retData) {
        // Parsing runs even when no listener is set, and its result may be null.
        T t = parseResponse(retData);

        if (mResponseListener != null) {
            mResponseListener.onResponseSuccess(this, t);
        }
    }
}
