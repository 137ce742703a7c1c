/*
 * Fetches a widget's data over the network and hands the "model" string from the response to the
 * presenter. The presenter gets null when no API name is set, when the request fails, or when the
 * response body is null. The API name and parameters come from fields inherited from the base
 * widget model, so they must be set before loadData runs. Cached results follow the same path as
 * fresh ones.
 */
package com.global.seller.center.business.dynamic.framework.dinamicx;

import android.text.TextUtils;

import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.u9.BaseWidgetModel;

import org.json.JSONObject;

public class DinamicxModel extends BaseWidgetModel{
    public static final String TAG = DinamicxModel.class.getSimpleName();
    public DinamicxContract.Presenter presenter;

    public DinamicxModel(DinamicxContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * requestByNative is passed through unchanged to the cached request call.
     */
    @Override
    public void loadData(boolean requestByNative) {
        AppLogger.d("dynamic_fw",TAG,"loadData()");
        String api = mMtopApi;
        // With no API name there is nothing to fetch, but the presenter is still called with null
        // so it gets an answer.
        if (TextUtils.isEmpty(api)) {
            presenter.onGetDinamicxData(null);
            return;
        }
        String param = mMtopParams;
        // An empty parameter string is replaced by an empty JSON object so the request always
        // carries valid JSON.
        if (TextUtils.isEmpty(param)) {
            param = "{}";
        }
        NetUtil.requestWithCache(api, param, requestByNative, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw",TAG,"onResponseError, retCode = "+retCode+", retMsg = "+retMsg);
                presenter.onGetDinamicxData(null);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw",TAG,"onResponseSuccess(), retCode = "+retCode+", retMsg = "+retMsg+", dataJson = "+(dataJson == null ? "null":dataJson.toString()));
                // optString gives an empty string, not null, when the "model" key is missing, so
                // null reaches the presenter only for a null body.
                presenter.onGetDinamicxData(dataJson == null ? null : dataJson.optString("model"));
            }

            @Override
            public void onCache(JSONObject dataJson) {
                AppLogger.d("dynamic_fw",TAG,"onCache()");
                // Cached data goes through onResponseSuccess with placeholder code and message, so
                // it is extracted and delivered the same way as fresh data.
                onResponseSuccess("Cache","cache result",dataJson);
            }
        });
    }
}
