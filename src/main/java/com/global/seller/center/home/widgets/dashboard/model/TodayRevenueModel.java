/*
 * Requests the today-revenue endpoint with no parameters. It reads the response's "model" object
 * into a TodayRevenueData with the fields cycleCrc, increase and value. Errors are only logged.
 */
package com.global.seller.center.home.widgets.dashboard.model;

import com.global.seller.center.home.widgets.dashboard.DashboardContract;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.u9.BaseWidgetModel;

import org.json.JSONObject;

public class TodayRevenueModel extends BaseWidgetModel {
    private static final String TAG = "TodayRevenueModel";

    private DashboardContract.Presenter mPresenter;

    public TodayRevenueModel(DashboardContract.Presenter presenter) {
        mPresenter = presenter;
        // loadData always uses this endpoint.
        mMtopApi = "mtop.lazada.lsms.index.revenue";
    }

    @Override
    public void loadData(boolean fromCache) {
        AppLogger.debug("dynamic_fw", TAG, "loadData()");

        // Sends no parameters, and the cache flag is always false, whatever fromCache is.
        NetUtil.requestMtop(mMtopApi, null, false, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));

                // Created before any check, so a null body or a missing "model" still yields an
                // instance whose fields are never assigned here.
                TodayRevenueData revenueData = new TodayRevenueData();
                if (dataJson != null) {
                    JSONObject modelJson = dataJson.optJSONObject("model");
                    if (modelJson != null) {
                        // optString gives "" when the key is missing.
                        revenueData.cycleCrc = modelJson.optString("cycleCrc");
                        // optBoolean gives false when the key is missing.
                        revenueData.increase = modelJson.optBoolean("increase");
                        revenueData.value = modelJson.optString("value");
                    }
                }
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.debug("dynamic_fw", TAG, "onCache(), dataJson = " + jsonObject.toString());
                // A cached payload is treated as a success with retCode "cache".
                onResponseSuccess("cache", "cache result", jsonObject);
            }
        });
    }
}
