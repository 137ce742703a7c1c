/*
 * Loads campaign widget data through NetUtil.u and passes the result to a
 * CampaignContract.Presenter. loadData falls back to a default API name and to "{}" when no params
 * are set. Cached and network responses share one parse path, which reads the "result" field as an
 * array of CampaignEntity. Both a null payload and an error response end in
 * presenter.onResponseError.
 */
package com.global.seller.center.home.widgets.campaign;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import java.util.List;

import org.json.JSONObject;

public class CampaignModel extends com.microsoft.clarity.u9.BaseWidgetModel {

    public static final String TAG = "CampaignModel";

    public CampaignModel(CampaignContract.Presenter presenter){
        this.presenter = presenter;
        // The default API name is set here and restored by loadData if it has been cleared.
        mMtopApi = "mtop.lazada.lsms.index.widgets.get";

    }

    public CampaignContract.Presenter presenter;

    /**
     * force goes unchanged to the request call.
     */
    public void loadData(boolean force) {
        AppLogger.d("dynamic_fw", TAG, "loadData()");
        if (TextUtils.isEmpty(mMtopApi)) {
            mMtopApi = "mtop.lazada.lsms.index.widgets.get";
        }
        String params = "{}";
        if (!TextUtils.isEmpty(mMtopParams)) {
            params = mMtopParams;
        }
        NetUtil.u(mMtopApi, params, force, new AbsMtopCacheResultListener() {
            @Override
            public void onCache(JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onCache()");
                // Cached data is sent through the success path with the code "cache", so it is
                // parsed exactly like a network result.
                onResponseSuccess("cache", "result from cache", dataJson);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));
                // A success response with no payload is reported to the presenter as an error, not
                // as an empty list.
                if (dataJson == null) {
                    presenter.onResponseError();
                    return;
                }
                // The "result" field holds the campaign list as JSON array text, parsed here into
                // CampaignEntity objects.
                List<CampaignEntity> widgetsList = JSON.parseArray(dataJson.optString("result"), CampaignEntity.class);
                presenter.onResponseSuccess(widgetsList);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
                presenter.onResponseError();
            }
        });
    }
}
