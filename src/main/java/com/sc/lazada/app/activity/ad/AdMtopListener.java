/*
 * Turns mtop responses into calls on the OnLazadaMtopCallback, which is stored in the inherited
 * mLazadaCallback field. An error is forwarded as its code and message. A success is parsed into a
 * list of AdEntity objects built from the "result" array. Both paths hand the callback to
 * AppContextHolder.post rather than calling it directly, and both skip it when no callback was
 * given.
 */
package com.sc.lazada.app.activity.ad;

import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.net.mtop.OnLazadaMtopCallback;

import environment.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdMtopListener extends AbsMtopListener {

    public AdMtopListener(OnLazadaMtopCallback callback) {
        this.mLazadaCallback = callback;
    }

    @Override
    public void onResponseError(final String errorCode, final String errorMsg, JSONObject response) {
        if (mLazadaCallback != null) {
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                    mLazadaCallback.onResponseFailure(errorCode, errorMsg);
                }
            });
        }
    }

    @Override
    public void onResponseSuccess(String api, String v, JSONObject response) {
        final List<Object> list = new ArrayList<Object>();
        // A null response or a missing "result" array still produces a success callback, carrying
        // an empty list.
        if (null != response) {
            JSONArray result = response.optJSONArray("result");
            if (null != result) {
                int count = result.length();
                for (int i = 0; i < count; i++) {
                    JSONObject adObj = result.optJSONObject(i);
                    AdEntity adEntity = new AdEntity();
                    // optString returns an empty string for a missing key. Dates and duration are
                    // also kept as strings; AdPresenter parses endDate later.
                    adEntity.id = adObj.optString("id");
                    adEntity.action = adObj.optString("action");
                    adEntity.description = adObj.optString("description");
                    adEntity.startDate = adObj.optString("startDate");
                    adEntity.endDate = adObj.optString("endDate");
                    adEntity.duration = adObj.optString("duration");
                    adEntity.srcUrl = adObj.optString("srcUrl");
                    adEntity.type = adObj.optString("type");
                    list.add(adEntity);
                }
            }
        }
        if (mLazadaCallback != null) {
            // The list is final so the posted Runnable can capture it after this method returns.
            AppContextHolder.post(new Runnable() {
                @Override
                public void run() {
                    mLazadaCallback.onResponseSuccess(list);
                }
            });
        }
    }
}
