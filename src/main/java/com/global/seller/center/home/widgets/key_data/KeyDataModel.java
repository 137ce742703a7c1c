/*
 * Fetches key-data metrics for the home widget and hands them to the presenter as a list of
 * KeyDataEntity. loadData sends the request with the configured params or a default client-name
 * JSON. Cached data, live data and errors all end in presenter.onGetData, with null standing for
 * an error.
 */
package com.global.seller.center.home.widgets.key_data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import java.util.List;

import org.json.JSONObject;

public class KeyDataModel extends com.microsoft.clarity.u9.BaseWidgetModel {
    public static final String TAG = "KeyDataModel";

    public KeyDataContract.Presenter presenter;

    public KeyDataModel(KeyDataContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(boolean useCache) {
        AppLogger.d("dynamic_fw", TAG, "loadData(), useCache = " + useCache);
        String mtopParams = "";
        // Falls back to a fixed client-system JSON when no params were configured, so the params
        // sent are never empty.
        if (!TextUtils.isEmpty(mMtopParams)) {
            mtopParams = mMtopParams;
        } else {
            mtopParams = "{\"clientSysName\":\"Android\"}";
        }
        NetUtil.u(mMtopApi,
                mtopParams,
                useCache, new AbsMtopCacheResultListener() {
                    @Override
                    public void onResponseSuccess(String retCode, String retInfo, JSONObject dataJson) {
                        AppLogger.d("dynamic_fw", TAG, "onResponseSuccess, dataJson = " + (dataJson == null ? "null" : dataJson.toString()));
                        if (dataJson != null) {
                            // Only the "model" field is read, parsed as an array of KeyDataEntity;
                            // a null dataJson produces no presenter call at all.
                            List<KeyDataEntity> data = JSON.parseArray(dataJson.optString("model"), KeyDataEntity.class);
                            presenter.onGetData(data);
                        }
                    }

                    @Override
                    public void onResponseError(String retCode, String retInfo, JSONObject dataJson) {
                        AppLogger.d("dynamic_fw", TAG, "onResponseError, retCode = " + retCode + ", retMsg = " + retInfo);
                        // An error still reaches the presenter, with null in place of the list.
                        presenter.onGetData(null);
                    }

                    @Override
                    public void onCache(JSONObject dataJson) {
                        AppLogger.d("dynamic_fw", TAG, "onCache, dataJson = " + (dataJson == null ? "null" : dataJson.toString()));
                        // Cached data goes through the same parsing as a live response, so both
                        // reach the presenter the same way.
                        onResponseSuccess("onCache", "onCache", dataJson);
                    }
                });
    }
}
