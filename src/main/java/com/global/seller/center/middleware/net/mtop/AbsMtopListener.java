package com.global.seller.center.middleware.net.mtop;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * Hands the reply's data to onResponseSuccess when the return code is SUCCESS, else to onResponseError
 * with the return code and message.
 */
public abstract class AbsMtopListener implements MtopCallback.MtopFinishListener {

    protected int mRetStringId;

    protected OnLazadaMtopCallback mLazadaCallback;

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {
        MtopResponse response = event.getMtopResponse();
        if (response != null && response.isApiSuccess()) {
            onResponseSuccess(response.getRetCode(), response.getRetMsg(), response.getDataJsonObject());
        } else if (response != null) {
            onResponseError(response.getRetCode(), response.getRetMsg(), response.getDataJsonObject());
        } else {
            onResponseError(null, null, null);
        }
    }

    public abstract void onResponseSuccess(String code, String message, JSONObject data);

    public abstract void onResponseError(String code, String message, JSONObject data);

    public void onDestroy() {
        mLazadaCallback = null;
    }
}
