/*
 * Builds the business-advisor dashboard home page request for a chosen time period and flattens
 * category groups into display rows. obtainDashboardPageData puts the period's value into a
 * parameter map and passes it to NetUtil.p, together with the API name and a wrapped callback.
 * Both the success and the error callback first record the outcome with BusinessAdvisorTracker,
 * then hand it to the single stored listener tagged with BIZ_CODE_DASHBOARD_HOME_LIST.
 * convertToCommonDashboardData is independent of the request and works on a category list the
 * caller supplies.
 */
package com.global.seller.center.home.advisor.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.login.utils.DefaultDegradeMtopListenerImpl;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardCategoryItem;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardModel {

    private static final String DASHBOARD_HOME_API = "mtop.oblaren.business.advisor.dashboard.homepage.show";
    /**
     * Public so a listener can compare it with the bizCode it receives in dataCallback.
     */
    public static final String BIZ_CODE_DASHBOARD_HOME_LIST = "dashboard_home_list_query";

    /**
     * Read when a response arrives rather than when the request is made, so a listener set after
     * obtainDashboardPageData is called still gets the result. If it is null, the outcome is only
     * tracked.
     */
    private RequestDataListener listener;

    public void setDataListener(RequestDataListener listener) {
        this.listener = listener;
    }

    /**
     * Emits one title row for each kept group, followed by one row per sub-item. Example: [A with
     * 2 items, null, B with 1 item] gives A-title, A0, A1, B-title, B0. B0's groupIndex is 2, its
     * position in the input list, not the count of kept groups. originalDataList must not be null.
     */
    public List<DashboardData> convertToCommonDashboardData(List<DashboardCategoryItem> originalDataList, TimePeriodEmun timePeriod) {
        List<DashboardData> dashboardDataList = new ArrayList<>();
        for (int i = 0; i < originalDataList.size(); i++) {
            DashboardCategoryItem item = originalDataList.get(i);
            // Groups that are null or have an empty indexCode produce no rows at all, not even a
            // title.
            if (item == null || TextUtils.isEmpty(item.indexCode)) {
                continue;
            }

            //title
            DashboardData categoryData = new DashboardData();
            // Title rows carry only the flag and the group; groupIndex and currentTimePeriod stay
            // at their defaults.
            categoryData.isTitle = true;
            categoryData.originalGroupData = item;
            dashboardDataList.add(categoryData);

            // A group with null items still yields its title row; sub-items are added without a
            // null check.
            if (item.items != null) {
                for (int j = 0; j < item.items.size(); j++) {
                    DashboardData data = new DashboardData();
                    data.originalGroupData = item;
                    data.originalSubItemData = item.items.get(j);
                    data.groupIndex = i;
                    data.currentTimePeriod = timePeriod;
                    dashboardDataList.add(data);
                }
            }
        }

        return dashboardDataList;
    }

    public void obtainDashboardPageData(@NonNull TimePeriodEmun timePeriod) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", timePeriod.getValue());
        NetUtil.p(DASHBOARD_HOME_API, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                BusinessAdvisorTracker.monitorResult(true , api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_DASHBOARD_HOME_LIST, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false, api, ret);
                if (listener != null) {
                    // Errors deliver a null JSON object, so the listener must check the success
                    // flag before reading it.
                    listener.dataCallback(BIZ_CODE_DASHBOARD_HOME_LIST, false, null, api, ret);
                }
            }
        }));
    }
}
