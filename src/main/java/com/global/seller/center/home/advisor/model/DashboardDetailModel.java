/*
 * Requests dashboard chart data and groups flat dashboard rows by label. obtainChartData passes
 * timePeriod and indexCode to NetUtil.p. Its callbacks report the outcome to
 * BusinessAdvisorTracker, then forward it to the RequestDataListener under
 * BIZ_CODE_DASHBOARD_DETAIL_GRAPH_SHOW, with a null JSON object on error.
 */
package com.global.seller.center.home.advisor.model;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.global.seller.center.foundation.login.utils.DefaultDegradeMtopListenerImpl;
import com.global.seller.center.home.advisor.callback.RequestDataListener;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.middleware.net.NetUtil;
import com.microsoft.clarity.sf.BusinessAdvisorTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DashboardDetailModel {

    public static final String BIZ_CODE_DASHBOARD_DETAIL_GRAPH_SHOW = "dashboard_detail_graph_show";
    private static final String DASHBOARD_GRAPH_SHOW_API = "mtop.oblaren.business.advisor.dashboard.graph.show";

    /**
     * Read at callback time; with none set, the result is only tracked.
     */
    private RequestDataListener listener;

    public Map<String, List<DashboardData>> convertOriginalListToShowData(List<DashboardData> originalList) {

        if (originalList == null ) {
            return null;
        }

        // Each title row opens a group under its group label that the following non-title rows
        // fill: [title A, x, title B, y, z] gives {A: [x], B: [y, z]}. Rows before any title are
        // dropped, an empty list gives an empty map, and null gives null.
        Map<String, List<DashboardData>> showDataMap = new LinkedHashMap<>();

        List<DashboardData> subList = null;
        String key ;
        for (int i = 0; i < originalList.size(); i++) {

            DashboardData dashboardData = originalList.get(i);

            if (dashboardData.isTitle) {
                key = dashboardData.originalGroupData.label;
                subList = new ArrayList<>();
                // A repeated label swaps in the new group's list; the key keeps its first position
                // in this LinkedHashMap.
                showDataMap.put(key, subList);
            } else {
                if (subList != null) {
                    subList.add(dashboardData);
                }
            }

        }

        return showDataMap;
    }

    public void obtainChartData(final TimePeriodEmun timePeriod, final String indexCode) {
        Map<String, String> params = new HashMap<>();
        // timePeriod must be non-null since getValue is called on it.
        params.put("timePeriod", timePeriod.getValue());
        params.put("indexCode", indexCode);

        NetUtil.p(DASHBOARD_GRAPH_SHOW_API, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {

            @Override
            public void onResponseError(String code, String message) {
                BusinessAdvisorTracker.monitorResult(false, timePeriod, indexCode, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_DASHBOARD_DETAIL_GRAPH_SHOW, false, null, code, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                BusinessAdvisorTracker.monitorResult(true, timePeriod, indexCode, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_DASHBOARD_DETAIL_GRAPH_SHOW, true, jsonObject, code, message);
                }
            }
        }));

    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setDataListener(RequestDataListener dataListener) {
        this.listener = dataListener;
    }
}
