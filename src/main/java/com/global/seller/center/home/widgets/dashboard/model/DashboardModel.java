/*
 * Fetches the homepage dashboard and reports the result to the presenter. The endpoint and the
 * parameters are chosen each time loadData runs. The presenter receives null on error and a
 * fastjson-bound DashboardEntity on success or cache hit.
 */
package com.global.seller.center.home.widgets.dashboard.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.home.widgets.dashboard.DashboardContract;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.ee.i;
import com.microsoft.clarity.u9.BaseWidgetModel;

import mtopsdk.mtop.util.ReflectUtil;

import org.json.JSONObject;

public class DashboardModel extends BaseWidgetModel {

    private static final String TAG = "DashboardModel";

    private DashboardContract.Presenter mPresenter;

    public DashboardModel(DashboardContract.Presenter presenter) {
        mPresenter = presenter;
        // Default endpoint. loadData may replace it.
        mMtopApi = "mtop.global.merchant.mobile.homepage.dashboard";
    }

    @Override
    public void loadData(boolean fromCache) {
        AppLogger.debug("dynamic_fw", TAG, "loadData()");

        // Restores the default if the field has been emptied since construction.
        if (TextUtils.isEmpty(mMtopApi)) {
            mMtopApi = "mtop.global.merchant.mobile.homepage.dashboard";
        }

        // When this check is true, the endpoint switches. The field itself is overwritten, so
        // later calls keep the switched endpoint and the empty check above no longer restores the
        // default.
        if (com.microsoft.clarity.bj.a.c().b().isOblarenSettingPage()) {
            mMtopApi = "mtop.lazada.lsms.index.dashboard2";
        }

        // The default parameters are the map returned by i.a(null), turned into a data string. A
        // non-empty mMtopParams replaces them entirely; the two are not merged.
        String params = ReflectUtil.convertMapToDataStr(i.a(null));
        if (!TextUtils.isEmpty(mMtopParams)) {
            params = mMtopParams;
        }

        // Unlike the sibling models, this one passes fromCache through to the request.
        NetUtil.requestMtopWithDataStr(mMtopApi, params, fromCache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
                // The presenter receives null on error, so onGetDashboardData must accept null.
                mPresenter.onGetDashboardData(null);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));

                // The "model" value is read as a string (optString gives "" if it is absent) and
                // bound to DashboardEntity by fastjson.
                String modelStr = dataJson.optString("model");
                DashboardEntity dashboardEntity = JSON.parseObject(modelStr, DashboardEntity.class);
                mPresenter.onGetDashboardData(dashboardEntity);
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.debug("dynamic_fw", TAG, "onCache()");
                // A cached payload is parsed and delivered to the presenter the same way as a
                // network one.
                onResponseSuccess("cache", "cache result", jsonObject);
            }
        });
    }
}
