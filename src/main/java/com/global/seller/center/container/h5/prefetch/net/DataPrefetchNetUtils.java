/*
 * Sends a POST through the mtop client for a page's prefetch request and reports the outcome to a
 * listener. fetchPrefetchData builds the request from the model's api, version and JSON data,
 * applies timeouts from MtopTimeouts, and registers a callback whose success path wraps the
 * response bytes in PrefetchData. Every error path, and a success without a body, goes through
 * reportFailure to dispatchFailure, which derives the code and message passed to onFail.
 */
package com.global.seller.center.container.h5.prefetch.net;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.container.h5.prefetch.model.PrefetchData;
import com.global.seller.center.container.h5.prefetch.model.PrefetchRequestModel;
import com.global.seller.center.middleware.log.LogUtil;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.MtopBusiness;

import appcontext.AppContextHolder;

import netconfig.MtopErrors;
import netconfig.MtopTimeouts;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class DataPrefetchNetUtils {


    public static void reportFailure(int errorCode, MtopResponse response, Object handler, OnGetPrefetchDataListener listener) {
        dispatchFailure(errorCode, response, handler, listener);
    }

    /**
     * The code is the numeric response code when it is non-zero, otherwise mappingCode, and the
     * message is retMsg. A response code of 500 gives "500", while 0 falls back to mappingCode.
     * With a null response the MtopErrors defaults are sent.
     */
    public static void dispatchFailure(int errorCode, MtopResponse response, Object handler, OnGetPrefetchDataListener listener) {
        String errorCodeStr = MtopErrors.DEFAULT_CODE;
        String errorMessage = MtopErrors.DEFAULT_MSG;
        String resultCodeS;
        String resultMsg;
        try {
            if (null != response) {
                resultMsg = response.getRetMsg();
                int resultCode = response.getResponseCode();
                if (resultCode != 0) {
                    resultCodeS = String.valueOf(resultCode);
                } else {
                    resultCodeS = response.mappingCode;
                }
                errorMessage = resultMsg;
                errorCodeStr = resultCodeS;
            }
            listener.onFail(errorCodeStr, errorMessage);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onFail(MtopErrors.DEFAULT_CODE,
                    MtopErrors.EXCEPTION_PREFIX + e.getMessage());
        }
    }


    public static void fetchPrefetchData(PrefetchRequestModel requestModel, @NonNull OnGetPrefetchDataListener onGetPrefetchDataListener) {
        // A null model returns at once, and the listener is never called.
        if (requestModel == null) return;

        String api = requestModel.api;
        String v = requestModel.v;
        JSON data = requestModel.data;

        Mtop mtop = Mtop.instance(AppContextHolder.getContext());
        MtopRequest mtopRequest = new MtopRequest();
        mtopRequest.setApiName(api);
        mtopRequest.setVersion(v);
        mtopRequest.setNeedEcode(false);
        // Without data the request carries no data string; otherwise the JSON is serialized to a
        // string.
        if (data != null) {
            mtopRequest.setData(data.toJSONString());
        }
        MtopBusiness mtopBusiness = MtopBusiness.build(mtop, mtopRequest);

        mtopBusiness.reqMethod(MethodEnum.POST);
        // Timeouts and retries come from MtopTimeouts as strings. Integer.parseInt throws
        // NumberFormatException here, before any request is sent, if one of them is not a plain
        // integer.
        mtopBusiness.setConnectionTimeoutMilliSecond(Integer.parseInt(MtopTimeouts.connectTimeout()));
        mtopBusiness.setSocketTimeoutMilliSecond(Integer.parseInt(MtopTimeouts.socketTimeout()));
        mtopBusiness.z(Integer.parseInt(MtopTimeouts.retryTimes()));
        mtopBusiness.registerListener(new IRemoteBaseListener() {
            @Override
            public void onError(int errorCode, MtopResponse response, Object handler) {
                reportFailure(errorCode, response, handler, onGetPrefetchDataListener);
                LogUtil.info("DataPrefetchNetUtils", "mtop onError->" + response);
            }

            @Override
            public void onSuccess(int reqId, MtopResponse response, BaseOutDo baseOutDo, Object handler) {
                LogUtil.info("DataPrefetchNetUtils", "mtop onSuccess->" + response);
                // Only a response with byte data counts as success. The bytes are decoded with the
                // platform default charset.
                if (response != null && response.getBytedata() != null) {
                    byte[] bytedata = response.getBytedata();
                    onGetPrefetchDataListener.onSuccess(new PrefetchData(new String(bytedata)));
                } else {
                    // A null response or a missing body goes to the failure path, which yields the
                    // default code and message when the response is null.
                    reportFailure(reqId, response, handler, onGetPrefetchDataListener);
                }

            }

            @Override
            public void onSystemError(int errorCode, MtopResponse response, Object handler) {
                reportFailure(errorCode, response, handler, onGetPrefetchDataListener);
                LogUtil.error("DataPrefetchNetUtils", "mtop onSystemError->" + response);
            }
        });
        mtopBusiness.X();
        mtopBusiness.n1(null);
    }

    public interface OnGetPrefetchDataListener {
        void onSuccess(PrefetchData prefetchData);

        void onFail(String errorCode, String errorMessage);
    }

}
