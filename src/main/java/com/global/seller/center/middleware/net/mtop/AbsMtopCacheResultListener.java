package com.global.seller.center.middleware.net.mtop;

import com.global.seller.center.middleware.net.NetUtil;

import mtopsdk.mtop.common.MtopFinishEvent;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONObject;

/**
 * A listener that may also be told the data of the last successful answer to the same request
 * (onCache, before the new answer). Each successful answer is kept for the next such request.
 */
public abstract class AbsMtopCacheResultListener extends AbsMtopListener {

    /** The key of the request's answer in NetUtil's cache, set by NetUtil. */
    public String cacheKey;

    public void onCache(JSONObject data) {
    }

    @Override
    public void onFinished(MtopFinishEvent event, Object context) {
        MtopResponse response = event.getMtopResponse();
        if (response != null && response.isApiSuccess()) {
            NetUtil.putCache(cacheKey, response.getDataJsonObject());
        }
        super.onFinished(event, context);
        if (response != null && response.isApiSuccess()) {
            onSuccess(0, response, null, context);
        } else if (response != null && (response.isSystemError() || response.isNetworkError())) {
            onSystemError(0, response, context);
        } else if (response != null) {
            onError(0, response, context);
        }
    }

    /** The answer as the remote-business listeners get it: onSuccess, onSystemError or onError. */
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo output, Object context) {
    }

    public void onError(int requestType, MtopResponse response, Object context) {
    }

    public void onSystemError(int requestType, MtopResponse response, Object context) {
    }

    /** The answer is the data onCache already gave. */
    public void onCacheHit() {
    }
}
