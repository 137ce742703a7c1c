/*
 * Fetches the growth-center challenge data for the home widget and hands it to the presenter.
 * loadData picks the API name and parameters, falling back to defaults when the inherited fields
 * are empty, then issues a cached request. Cached and network results go through the same parse
 * step. Any failure, including a parse exception, ends with the presenter receiving null.
 */
package com.global.seller.center.home.widgets.growthcenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.growthcenter.bean.GrowthBean;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import org.json.JSONObject;

public class GrowthCenterModel extends com.microsoft.clarity.u9.BaseWidgetModel {

    public static final String TAG = "GrowthCenterModel";
    /**
     * Set once in the constructor; every outcome of loadData ends in a call to onGetChallengeData
     * on it.
     */
    public GrowthCenterContract.Presenter presenter;

    public GrowthCenterModel(GrowthCenterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData(boolean isRefresh) {
        AppLogger.d("dynamic_fw", TAG, "loadData()");
        // The default is written back into the field, so later loads and refreshes reuse it
        // without checking again.
        if (TextUtils.isEmpty(mMtopApi)) {
            mMtopApi = "mtop.lazada.lsms.growthcenter.topchallenges.get";
        }
        // With no configured parameters the request sends an empty JSON object rather than null or
        // an empty string.
        String mtopParams = "{}";
        if (!TextUtils.isEmpty(mMtopParams)) {
            mtopParams = mMtopParams;
        }
        NetUtil.requestWithCache(mMtopApi, mtopParams, isRefresh, new AbsMtopCacheResultListener() {
            @Override
            public void onCache(JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onCache()");
                // A cached result is passed to onResponseSuccess, so it is parsed and delivered
                // exactly like a network response.
                onResponseSuccess("cache", "result from cache", dataJson);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseSuccess()"
                        +", retCode = "+ retCode
                        +", retMsg = "+ retMsg
                        +", dataJson = "+ (dataJson == null ? "null" : dataJson.toString()));
                GrowthBean growthBean = null;
                // A null dataJson throws here and is caught too, so a success with no body goes to
                // the error path and the presenter gets null.
                try {
                    growthBean = JSON.parseObject(dataJson.toString(), GrowthBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    onResponseError("exception", e.getMessage(), dataJson);
                    return;
                }

                presenter.onGetChallengeData(growthBean);
            }

            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject rawData) {
                AppLogger.d("dynamic_fw", TAG, "onResponseError"
                        +", retCode = "+ errorCode
                        +", retMsg = "+ errorMsg);
                // Null is the failure signal; the presenter must handle it instead of expecting a
                // bean.
                presenter.onGetChallengeData(null);
            }

        });
    }
}
