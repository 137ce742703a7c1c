/*
 * Fetches the dashboard widget data through the MTOP network layer and converts the JSON reply
 * into a CommonDashboardBean for the presenter. loadData picks the API name, sends the language
 * and the user id, and routes cached and network replies through the same parsing, while errors
 * reach the presenter as null. Missing fields do not fail the parse: absent objects are skipped
 * and absent strings come back from optString as empty.
 */
package com.global.seller.center.home.ae_dashboard;

import android.text.TextUtils;

import com.global.seller.center.foundation.session.LoginModule;
import com.global.seller.center.home.widgets.dashboard.model.DataGroup;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonDashboardModel extends com.microsoft.clarity.u9.BaseWidgetModel {
    public static String TAG = "CommonDashboardModel";

    public AEDashboardContract.Presenter presenter;

    public String apiName = "mtop.ae.seller.lsms.index.order.widgets";

    public CommonDashboardModel(AEDashboardContract.Presenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void loadData(boolean isFromCache) {
        // The inherited mMtopApi, when non-empty, overrides the default API name.
        String api = apiName;
        if (!TextUtils.isEmpty(mMtopApi)) {
            api = mMtopApi;
        }

        // Both values are read from the locale and session helpers on each load, so a language or
        // account switch is picked up by the next request.
        Map<String, String> paramMap = new HashMap<>(2);
        paramMap.put("language", com.microsoft.clarity.mk.CountryLanguageHelper.getLanguageCode());
        paramMap.put("userId", LoginModule.getInstance().getUserId());

        NetUtil.request(api, paramMap, isFromCache, new AbsMtopCacheResultListener() {
            @Override
            public void onResponseError(String errorCode, String errorMsg, JSONObject data) {
                // Errors deliver null, so the presenter can tell a failure apart from an empty
                // reply, which still gets a bean.
                if (presenter != null) {
                    presenter.onGetDashboardData(null);
                }
            }

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                CommonDashboardBean commonDashboardBean = new CommonDashboardBean();
                List<DataGroup.DataItem> itemList = new ArrayList<>();

                // A null payload or a missing model still yields a bean with no title, date,
                // redirect or items set.
                if (data != null) {
                    JSONObject modelObject = data.optJSONObject("model");
                    if (modelObject != null) {
                        commonDashboardBean.setTitle(modelObject.optString("title"));
                        commonDashboardBean.setDate(modelObject.optString("date"));

                        JSONObject redirectObject = modelObject.optJSONObject("redirect");
                        if (redirectObject != null) {
                            CommonDashboardBean.MoreRedirect moreRedirect = new CommonDashboardBean.MoreRedirect();
                            moreRedirect.setText(redirectObject.optString("text"));
                            moreRedirect.setUrl(redirectObject.optString("url"));
                            commonDashboardBean.setRedirect(moreRedirect);
                        }

                        JSONArray itemsArray = modelObject.optJSONArray("items");
                        if (itemsArray != null) {
                            int itemCount = itemsArray.length();
                            for (int i = 0; i < itemCount; i++) {
                                JSONObject itemObject = itemsArray.optJSONObject(i);
                                // Non-object array entries are skipped, so the item count can be
                                // lower than the array length.
                                if (itemObject != null) {
                                    DataGroup.DataItem item = new DataGroup.DataItem();
                                    item.name = itemObject.optString("name");
                                    item.text = itemObject.optString("text");
                                    item.value = itemObject.optString("value");
                                    item.url = itemObject.optString("url");
                                    itemList.add(item);
                                }
                            }

                            // Items are set only when the array exists; an empty array sets an
                            // empty list.
                            commonDashboardBean.setItems(itemList);
                        }
                    }
                }

                if (presenter != null) {
                    presenter.onGetDashboardData(commonDashboardBean);
                }
            }

            @Override
            public void onCache(JSONObject data) {
                // Cached data goes through the success path with fixed placeholder codes, so the
                // presenter cannot tell it from a fresh reply by the bean alone.
                onResponseSuccess("cache", "cache result", data);
            }
        });
    }

}
