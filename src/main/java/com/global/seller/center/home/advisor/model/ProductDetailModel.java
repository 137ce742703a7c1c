/*
 * Builds product-level business-advisor requests, a metric chart and a metric list, for one
 * product, category and brand over a chosen period, and flattens grouped list results into rows.
 * Each obtain method builds a string parameter map and passes it to NetUtil.p along with its API
 * name and a wrapped callback. In both callbacks the outcome is first recorded with
 * BusinessAdvisorTracker and then forwarded to the one stored listener. Both requests share that
 * listener, so the bizCode that comes with each result is what tells a list result from a chart
 * result.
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

public class ProductDetailModel {

    private static final String API_PRODUCT_DETAIL_LIST_QUERY = "mtop.oblaren.business.advisor.product.detail.show";
    private static final String API_PRODUCT_DETAIL_CHART_QUERY = "mtop.oblaren.business.advisor.product.detail.graph.show";

    /**
     * Public so a listener can branch on the bizCode passed to dataCallback.
     */
    public static final String BIZ_QUERY_PRODUCT_DETAIL_LIST = "product_detail_list";
    public static final String BIZ_QUERY_PRODUCT_DETAIL_CHART = "product_detail_chart";

    /**
     * Only one listener is held, and setting another replaces it. It is read when a response
     * arrives, so while it is null, results are tracked but not delivered.
     */
    private RequestDataListener listener;

    public void setDataListener(RequestDataListener listener) {
        this.listener = listener;
    }

    public void obtainChartData(TimePeriodEmun timePeriod, String indexCode, String productId, String categoryId, String brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", timePeriod.getValue());
        params.put("indexCode", indexCode);
        params.put("productId", productId);
        params.put("categoryId", categoryId);
        params.put("brandId", brandId);
        NetUtil.p(API_PRODUCT_DETAIL_CHART_QUERY, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                // Chart outcomes are tracked with period, product and index code; the list request
                // below leaves out the index code.
                BusinessAdvisorTracker.monitorResult(true , timePeriod , productId , indexCode ,api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_PRODUCT_DETAIL_CHART, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false , timePeriod , productId , indexCode ,api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_PRODUCT_DETAIL_CHART, false, null, api, ret);
                }
            }
        }));
    }

    /**
     * Takes the same inputs as the chart request except indexCode.
     */
    public void obtainProductListData(@NonNull TimePeriodEmun period, String productId, String categoryId, String brandId) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", period.getValue());
        params.put("productId", productId);
        params.put("brandId", brandId);
        params.put("categoryId", categoryId);
        NetUtil.p(API_PRODUCT_DETAIL_LIST_QUERY, params, new DefaultDegradeMtopListenerImpl(new DefaultDegradeMtopListenerImpl.DefaultDegradeMtopListener() {
            @Override
            public void onResponseSuccess(String api, String ret, @NonNull JSONObject resultJson) {
                BusinessAdvisorTracker.monitorResult(true , period , productId , api , ret);
                if (listener != null) {
                    listener.dataCallback(BIZ_QUERY_PRODUCT_DETAIL_LIST, true, resultJson, api, ret);
                }
            }

            @Override
            public void onResponseError(String api, String ret) {
                BusinessAdvisorTracker.monitorResult(false , period , productId , api , ret);
                if (listener != null) {
                    // On error the listener receives null instead of a JSON object, so it must
                    // rely on the success flag.
                    listener.dataCallback(BIZ_QUERY_PRODUCT_DETAIL_LIST, false, null, api, ret);
                }
            }
        }));
    }

    /**
     * No title rows are made and indexCode is not checked: each sub-item of every usable group
     * becomes one row. Example: [A with 2 items, B with null items, C with 1 item] gives A0, A1,
     * C0. C0 has groupIndex 2 because the index is the position in the input list.
     * originalDataList must not be null.
     */
    public List<DashboardData> convertToCommonDashboardData(List<DashboardCategoryItem> originalDataList, TimePeriodEmun timePeriod) {
        List<DashboardData> dashboardDataList = new ArrayList<>();
        for (int i = 0; i < originalDataList.size(); i++) {
            DashboardCategoryItem item = originalDataList.get(i);
            // Null groups and groups with a null items list are skipped; an empty items list also
            // adds nothing.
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
