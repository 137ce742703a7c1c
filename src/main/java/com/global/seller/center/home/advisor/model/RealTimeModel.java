/*
 * Builds real-time business-advisor requests, a header summary, a metric list and a metric chart,
 * and flattens grouped list results into rows. Each obtain method builds a string parameter map
 * and hands it to NetUtil.p with its API name and a wrapped callback. In both callbacks the
 * outcome is recorded with BusinessAdvisorTracker before it is forwarded to the one stored
 * listener. The three requests share that listener, so the bizCode passed with each result shows
 * which request it answers. Nothing orders the requests relative to each other; each callback
 * reports on its own.
 */
package com.global.seller.center.home.advisor.model;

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

public class RealTimeModel {

    /**
     * Unlike the other two API names this one is public, so code outside the class can refer to
     * it.
     */
    public static final String API_QUERY_REALTIME_HOMEPAGE_DATA = "mtop.oblaren.business.advisor.realtime.top.data.show";
    private static final String API_REALTIME_DATA_LIST_QUERY = "mtop.oblaren.business.advisor.realtime.homepage.show";
    private static final String API_REAL_TIME_CHART_QUERY = "mtop.oblaren.business.advisor.realtime.graph.show";

    /**
     * These three codes are public so a listener can branch on the bizCode it receives.
     */
    public static final String BIZ_QUERY_REALTIME_HOMEPAGE_SHOW_DATA = "realtime_data_show_homepage";
    public static final String BIZ_QUERY_REALTIME_LIST = "realtime_data_list";
    public static final String BIZ_QUERY_REAL_TIME_CHART = "real_time_chart";

    /**
     * Read at response time, so replacing it also redirects results of requests already made. If
     * it is null, outcomes are only tracked.
     */
    private RequestDataListener listener;

    public void setDataListener(RequestDataListener listener) {
        this.listener = listener;
    }


    /**
     * 获取元数据
     */
    public void obtainChartData(@NonNull TimePeriodEmun timePeriod, String indexCode, String ds) {
        // getValue is called on timePeriod here, so a null period throws before NetUtil.p is
        // reached. indexCode and ds are stored as given, nulls included.
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", timePeriod.getValue());
        params.put("indexCode", indexCode);
        params.put("ds", ds);
        NetUtil.p(API_REAL_TIME_CHART_QUERY, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                // Chart outcomes are tracked with period, ds and index code. The list request
                // tracks only period and ds, and the header request only api and ret.
                BusinessAdvisorTracker.monitorResult(true , timePeriod , ds , indexCode, api, ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_REAL_TIME_CHART, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false , timePeriod , ds , indexCode, api, ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_REAL_TIME_CHART, false, null, api, ret);
                }
            }
        }));
    }

    /**
     * 获取首页头部数据
     */
    public void obtainHomepageTopData() {
        // The header request takes no inputs, so an empty map is passed.
        Map<String, String> params = new HashMap<>();
        NetUtil.p(API_QUERY_REALTIME_HOMEPAGE_DATA, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                BusinessAdvisorTracker.monitorResult(true , api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_REALTIME_HOMEPAGE_SHOW_DATA, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false , api , ret);
                if (listener != null) {
                    // Errors pass null instead of a JSON object; listeners should rely on the
                    // success flag.
                    listener.dataCallback(BIZ_QUERY_REALTIME_HOMEPAGE_SHOW_DATA, false, null, api, ret);
                }
            }
        }));
    }

    /**
     * Fetches the metric list for the period and ds; the same pair is also what the tracker
     * records for this request.
     */
    public void obtainRealtimeDataListData(@NonNull TimePeriodEmun period, String ds) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", period.getValue());
        params.put("ds", ds);
        NetUtil.p(API_REALTIME_DATA_LIST_QUERY, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                BusinessAdvisorTracker.monitorResult(true , period , ds , api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_REALTIME_LIST, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false , period , ds , api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_REALTIME_LIST, false, null, api, ret);
                }
            }
        }));
    }

    /**
     * Makes one row per sub-item, with no title rows and no indexCode check. Example: [null, A
     * with 3 items] gives A0, A1, A2, each with groupIndex 1, the position in the input list
     * rather than among kept groups. originalDataList must not be null.
     */
    public List<DashboardData> convertToCommonDashboardData(List<DashboardCategoryItem> originalDataList, TimePeriodEmun timePeriod) {
        List<DashboardData> dashboardDataList = new ArrayList<>();
        for (int i = 0; i < originalDataList.size(); i++) {
            DashboardCategoryItem item = originalDataList.get(i);
            // Null groups and groups whose items list is null add nothing; the sub-items
            // themselves are not null-checked.
            if (item == null || item.items == null) {
                continue;
            }

            for (int j = 0; j < item.items.size(); j++) {
                DashboardData data = new DashboardData();
                data.originalGroupData = item;
                data.originalSubItemData = item.items.get(j);
                data.groupIndex = i;
                data.currentTimePeriod = timePeriod;
                dashboardDataList.add(data);
            }
        }

        return dashboardDataList;
    }
}
