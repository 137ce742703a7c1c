/*
 * Requests the metrics endpoint with the current language code and user id and times the call with
 * a trace. The trace begins before the request and ends in whichever of the error or success
 * callbacks runs. On success it turns each object in the "model" array into a DataGroup.DataItem
 * holding name, text, value and url. A cached response goes through the same success path.
 */
package com.global.seller.center.home.widgets.dashboard.model;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.widgets.dashboard.DashboardContract;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.log.LZDLogBase;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.u9.BaseWidgetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashboardGridModel extends BaseWidgetModel {

    private static final String TAG = "DashboardGridModel";
    /**
     * Never reassigned, so every trace from this class uses id 0. beginTrace and endTrace rely on
     * this id to pair up.
     */
    private int pullMetricCode = 0;

    private DashboardContract.Presenter mPresenter;

    public DashboardGridModel(DashboardContract.Presenter presenter) {
        mPresenter = presenter;
        // loadData reads this field when it sends the request.
        mMtopApi = "mtop.lazada.lsms.index.metrics";
    }

    @Override
    public void loadData(boolean fromCache) {
        AppLogger.debug("dynamic_fw", TAG, "loadData()");

        // 上报拉取 metrics接口
        AppLogger.beginTrace(pullMetricCode, TAG);

        // Sized for the two entries put below.
        Map<String, String> params = new HashMap<>(2);
        params.put("language", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        params.put("userId", LoginModule.getInstance().getUserId());

        // The third argument is always true, whatever fromCache is.
        NetUtil.requestMtop(mMtopApi, params, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.endTrace(pullMetricCode, LZDLogBase.Module.HOME, TAG, "Pull Metrics Fail");
                AppLogger.debug("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.endTrace(pullMetricCode, LZDLogBase.Module.HOME, TAG, "Pull Metrics Success");
                AppLogger.debug("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));

                List<DataGroup.DataItem> items = new ArrayList<>();
                // A null body, or a missing or non-array "model", leaves the list empty. Array
                // entries that are not objects are skipped.
                if (dataJson != null) {
                    JSONArray modelJson = dataJson.optJSONArray("model");
                    if (modelJson != null) {
                        int count = modelJson.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject objectJson = modelJson.optJSONObject(i);
                            if (objectJson != null) {
                                DataGroup.DataItem item = new DataGroup.DataItem();
                                // optString returns "" for a missing key. For example,
                                // [{"name":"a","value":"3"}, 5] yields one item with name "a",
                                // value "3", and empty text and url; the 5 is skipped.
                                item.name = objectJson.optString("name");
                                item.text = objectJson.optString("text");
                                item.value = objectJson.optString("value");
                                item.url = objectJson.optString("url");

                                items.add(item);
                            }
                        }
                    }
                }
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.debug("dynamic_fw", TAG, "onCache(), dataJson = " + jsonObject.toString());
                // The cached payload is handled as a fresh success with retCode "cache". That path
                // calls endTrace, so a cache hit is also logged as "Pull Metrics Success".
                onResponseSuccess("cache", "cache result", jsonObject);
            }
        });
    }
}
