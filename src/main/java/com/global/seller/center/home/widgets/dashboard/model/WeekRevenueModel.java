/*
 * Requests the dashboard2 endpoint, the same one DashboardModel switches to on the setting page,
 * with no parameters. It parses model.values into a list of DayDataItem, each holding an int value
 * and a time string. Errors are only logged. A cached response goes through the same success path.
 */
package com.global.seller.center.home.widgets.dashboard.model;

import com.global.seller.center.home.widgets.dashboard.DashboardContract;
import com.global.seller.center.middleware.log.AppLogger;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.microsoft.clarity.u9.BaseWidgetModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeekRevenueModel extends BaseWidgetModel {

    private static final String TAG = "WeekRevenueModel";

    private DashboardContract.Presenter mPresenter;

    public WeekRevenueModel(DashboardContract.Presenter presenter) {
        mPresenter = presenter;
        // loadData always uses this endpoint.
        mMtopApi = "mtop.lazada.lsms.index.dashboard2";
    }

    @Override
    public void loadData(boolean fromCache) {
        AppLogger.debug("dynamic_fw", TAG, "loadData()");

        // Sends no parameters, and the cache flag is always true, whatever fromCache is.
        NetUtil.requestMtop(mMtopApi, null, true, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseError(), retCode = " + retCode + ", retMsg = " + retMsg);
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject dataJson) {
                AppLogger.debug("dynamic_fw", TAG, "onResponseSuccess(), retCode = " + retCode + ", retMsg = " + retMsg + ", dataJson = " + (dataJson == null ? "null" : dataJson.toString()));

                List<DayDataItem> items = new ArrayList<>();
                if (dataJson != null) {
                    JSONObject modelJson = dataJson.optJSONObject("model");
                    if (modelJson != null) {
                        // If the body, "model" or "values" is missing, the list stays empty.
                        JSONArray itemsJson = modelJson.optJSONArray("values");
                        if (itemsJson != null) {
                            // Keeps array order. Entries that are not objects are skipped.
                            for (int i = 0; i < itemsJson.length(); i++) {
                                JSONObject itemJson = itemsJson.optJSONObject(i);
                                if (itemJson != null) {
                                    DayDataItem item = new DayDataItem();
                                    // optInt gives 0 when the key is missing or not numeric, and
                                    // truncates decimals. For example,
                                    // [{"value":5,"time":"t1"},{"value":2.7},{"time":"t3"}] yields
                                    // (5,"t1"), (2,""), (0,"t3").
                                    item.value = itemJson.optInt("value");
                                    item.time = itemJson.optString("time");

                                    items.add(item);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onCache(JSONObject jsonObject) {
                AppLogger.debug("dynamic_fw", TAG, "onCache(), dataJson = " + jsonObject.toString());
                // The cached payload is parsed exactly like a network success.
                onResponseSuccess("cache", "cache result", jsonObject);
            }
        });
    }
}
