/*
 * Requests the free-shipping banner, key metrics and chart data, and reshapes dashboard rows
 * between a flat list and label-keyed groups. Each obtain method passes its API name and
 * parameters to NetUtil.p with a listener whose error and success callbacks forward to the single
 * RequestDataListener. Each result is tagged with one of the BIZ_CODE constants, letting one
 * listener tell the three results apart. The metrics and chart callbacks also report the outcome
 * to BusinessAdvisorTracker; the banner ones do not. Errors forward a null JSON object.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdvisorFreeshippingModel {

    /**
     * Tags passed as the first argument of dataCallback to say which result it carries.
     */
    public static final String BIZ_CODE_FREESHIPPING_KEY_METRICS = "freeshipping_key_metrics";
    public static final String BIZ_CODE_FREESHIPPING_GRAPH_SHOW = "freeshipping_graph_show";
    public static final String BIZ_CODE_FREESHIPPING_BANNER = "freeshipping_banner";

    /**
     * Read when a callback runs, not when the call is made, so a listener set or replaced in
     * between receives the result; with none set, results are dropped after any tracking.
     */
    private RequestDataListener listener;

    // free shipping index Api
    private static final String FREESHIPPING_BANNER_API = "mtop.oblaren.business.advisor.freeshipping.banner.show";
    private static final String FREESHIPPING_KEY_METRICS_API = "mtop.oblaren.business.advisor.freedshipping.keyMetric.show";
    private static final String FREESHIPPING_GRAPH_SHOW_API = "mtop.oblaren.business.advisor.freeshipping.graph.show";

    public Map<String, List<DashboardData>> convertOriginalListToShowData(List<DashboardData> originalList) {

        if (originalList == null ) {
            return null;
        }

        // Reverses the flattening done by convertToCommonDashboardData: each title row opens a new
        // group keyed by its group label, and the rows that follow fill it, e.g. [title A, x, y,
        // title B, z] gives {A: [x, y], B: [z]}. Rows before the first title are dropped, title
        // rows themselves are not stored, and an empty list gives an empty map.
        Map<String, List<DashboardData>> showDataMap = new LinkedHashMap<>();

        List<DashboardData> subList = null;
        String key ;
        for (int i = 0; i < originalList.size(); i++) {

            DashboardData dashboardData = originalList.get(i);

            if (dashboardData.isTitle) {
                key = dashboardData.originalGroupData.label;
                subList = new ArrayList<>();
                // A repeated label replaces the earlier group's list, while LinkedHashMap keeps
                // the key in its first position.
                showDataMap.put(key, subList);
            } else {
                if (subList != null) {
                    subList.add(dashboardData);
                }
            }

        }

        return showDataMap;
    }

    public List<DashboardData> convertToCommonDashboardData(List<DashboardCategoryItem> data, TimePeriodEmun timePeriodEmun) {

        // Flattens groups into a title row followed by that group's sub-item rows. Null items and
        // items without indexCode are skipped, but groupIndex still uses the position in data. So
        // [A with 2 items, null, B with 1] gives title A, A0 and A1 with groupIndex 0, then title
        // B and B0 with groupIndex 2. Only sub-item rows get groupIndex and currentTimePeriod.
        // data must not be null.
        List<DashboardData> consolidatedArrList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            DashboardCategoryItem item = data.get(i);

            if (item == null || TextUtils.isEmpty(item.indexCode)) {
                continue;
            }

            DashboardData titleDashboardData = new DashboardData();
            titleDashboardData.isTitle = true;
            titleDashboardData.originalGroupData = item;

            consolidatedArrList.add(titleDashboardData);

            // A group with null items still yields its title row.
            if (item.items != null) {
                for (int j = 0; j < item.items.size(); j++) {
                    DashboardData subItemData = new DashboardData();
                    subItemData.originalGroupData = item;
                    subItemData.originalSubItemData = item.items.get(j);
                    subItemData.groupIndex = i;

                    subItemData.currentTimePeriod = timePeriodEmun;
                    consolidatedArrList.add(subItemData);
                }
            }
        }

        return consolidatedArrList;
    }

    public void obtainChartData(final TimePeriodEmun timePeriod, final String indexCode) {
        Map<String, String> params = new HashMap<>();
        // timePeriod must not be null, as getValue is called on it; indexCode is sent as given.
        params.put("timePeriod", timePeriod.getValue());
        params.put("indexCode", indexCode);

        NetUtil.p(FREESHIPPING_GRAPH_SHOW_API, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {

            @Override
            public void onResponseError(String code, String message) {
                BusinessAdvisorTracker.monitorResult(false, timePeriod, indexCode, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_GRAPH_SHOW, false, null, code, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                BusinessAdvisorTracker.monitorResult(true, timePeriod, indexCode, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_GRAPH_SHOW, true, jsonObject, code, message);
                }
            }
        }));

    }

    public void obtainTabListData(@NonNull final TimePeriodEmun timePeriodEmun) {
        Map<String, String> params = new HashMap<>();
        // Same flow as obtainChartData, with only timePeriod as a parameter and the key-metrics
        // tag.
        params.put("timePeriod", timePeriodEmun.getValue());

        NetUtil.p(FREESHIPPING_KEY_METRICS_API, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseError(String code, String message) {
                BusinessAdvisorTracker.monitorResult(false, timePeriodEmun, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_KEY_METRICS, false, null, code, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                BusinessAdvisorTracker.monitorResult(true, timePeriodEmun, code, message);
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_KEY_METRICS, true, jsonObject, code, message);
                }
            }
        }));
    }

    public void obtainBannerData() {
        // No parameters and no tracking; only the listener hears the outcome.
        NetUtil.p(FREESHIPPING_BANNER_API, null, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {

            @Override
            public void onResponseError(String code, String message) {
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_BANNER, false, null, code, message);
                }
            }

            @Override
            public void onResponseSuccess(String code, String message, @NonNull JSONObject jsonObject) {
                if (listener != null) {
                    listener.dataCallback(BIZ_CODE_FREESHIPPING_BANNER, true, jsonObject, code, message);
                }
            }
        }));
    }

    public void setDataListener(RequestDataListener dataListener) {
        this.listener = dataListener;
    }

}
