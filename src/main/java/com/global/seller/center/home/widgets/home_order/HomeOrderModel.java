/*
 * Fetches the order summary through the mtop network layer and hands the parsed result to the
 * presenter passed to the constructor. A cached response and a live response take the same success
 * path, which parses the "model" field into a HomeOrderEntity. An error response delivers null to
 * the presenter instead.
 */
package com.global.seller.center.home.widgets.home_order;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import org.json.JSONObject;

public class HomeOrderModel extends com.microsoft.clarity.u9.BaseWidgetModel {
    public static final String TAG = "HomeOrderModel";

    public HomeOrderContract.Presenter presenter;

    public HomeOrderModel(HomeOrderContract.Presenter p) {
        super();
        presenter = p;
    }

    @Override
    public void loadData(boolean useCache) {
        AppLogger.d("dynamic_fw", TAG, "loadData(), useCache = " + useCache);
        // This is the default request body. A non-empty mMtopParams replaces it entirely and is
        // not merged with it.
        String params = "{\"clientSysName\":\"Android\"}";
        if (!TextUtils.isEmpty(mMtopParams)) {
            params = mMtopParams;
        }
        NetUtil.u(mMtopApi, params, useCache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject jsonObject) {
                AppLogger.d("dynamic_fw", TAG, "onResponseError, retCode = " + retCode + ", retMsg = " + retMsg);
                // Null is how the presenter learns that the fetch failed.
                presenter.onGetData(null);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject jsonObject) {
                AppLogger.d("dynamic_fw", TAG, "onResponseSuccess, dataJson = " + (jsonObject == null ? "null" : jsonObject.toString()));
                // A success with no JSON body makes no presenter call at all, unlike the error
                // path.
                if (jsonObject != null) {
                    HomeOrderEntity entity = JSON.parseObject(jsonObject.optString("model"), HomeOrderEntity.class);
                    presenter.onGetData(entity);
                }
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.d("dynamic_fw", TAG, "onCache, dataJson = " + (jsonObject == null ? "null" : jsonObject.toString()));
                // The placeholder code lets cached data be parsed exactly like a fresh response.
                onResponseSuccess("onCache", "onCache", jsonObject);
            }
        });
    }
}
