/*
 * Requests the banner list over MTOP, turns the response's "model" array into BannerEntity objects
 * and hands them to the presenter. Cached responses go through the same parsing as network
 * responses. An error response passes null to the presenter instead of a list. Each loadData call
 * issues a new request using the current API name and parameters.
 */
package com.global.seller.center.home.widgets.banner;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BannerModel extends com.microsoft.clarity.u9.BaseWidgetModel {

    public static final String TAG = "BannerModel";
    public BannerContract.Presenter presenter;

    public BannerModel(BannerContract.Presenter presenter) {
        this.presenter = presenter;
        // The default API name is set here and set again in loadData if it has been cleared.
        mMtopApi = "mtop.lazada.lsms.campaign.banner.list";
    }

    @Override
    public void loadData(boolean isLoginSuccess) {
        AppLogger.d("dynamic_fw", TAG, "loadData()");
        if (TextUtils.isEmpty(mMtopApi)) {
            mMtopApi = "mtop.lazada.lsms.campaign.banner.list";
        }
        // Under this condition the default API name is forced even when a different one was
        // configured.
        if(com.microsoft.clarity.bj.a.c().b().isOblarenSettingPage()){
            mMtopApi = "mtop.lazada.lsms.campaign.banner.list";
        }
        // Missing parameters are sent as an empty JSON object.
        String params = !TextUtils.isEmpty(mMtopParams) ? mMtopParams : "{}";
        NetUtil.requestMtop(mMtopApi, params, isLoginSuccess, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject errRet) {
                AppLogger.d("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
                presenter.onGetBannerData(null);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.d("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode
                        + ", retMsg = " + retMsg + ", dataJson = " + (null == dataJson ? "null" : dataJson.toString()));
                List<BannerEntity> bannerEntities = parseData(dataJson);
                presenter.onGetBannerData(bannerEntities);
            }

            // Never returns null: a null response or a missing "model" array yields an empty list,
            // and array items that are not objects are skipped. For example, a model array of
            // [object, 5, object] yields two entries.
            private List<BannerEntity> parseData(JSONObject dataJson) {
                List<BannerEntity> bannerEntities = new ArrayList<>();
                if (dataJson != null) {
                    JSONArray models = dataJson.optJSONArray("model");
                    if (models != null) {
                        int length = models.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject model = models.optJSONObject(i);
                            if (model != null) {
                                // Each org.json object is turned back into text so fastjson can
                                // map it onto BannerEntity.
                                bannerEntities.add(JSON.parseObject(model.toString(), BannerEntity.class));
                            }
                        }
                    }
                }
                return bannerEntities;
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.d("dynamic_fw", TAG, "onCache()");
                // Cached data is passed in as a success with code "cache". If both the cache and
                // the network answer, the presenter is called once for each.
                onResponseSuccess("cache", "result from cache", jsonObject);
            }
        });
    }
}
