package com.microsoft.clarity.sf;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.home.advisor.data.AdvisorProductDataItem;
import com.global.seller.center.home.advisor.data.AdvisorProductSubTabData;
import com.global.seller.center.home.advisor.data.DashboardData;
import com.global.seller.center.home.advisor.data.TimePeriodEmun;
import com.global.seller.center.home.advisor.widget.RealtimeShareActionButton;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.zalnotra.android.share.api.ShareRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Business-advisor tracking: the pages' spm values, the user's clicks (metric, period, sort,
 * share ...) sent to the tracker, and the advisor API results (monitorResult) counted by the monitor.
 */
public class BusinessAdvisorTracker {
    public static final String SPM_PRODUCT = "a2a4p.ba_product";
    public static final String SPM_FREESHIPPING = "a2a4p.ba_freeshipping";
    public static final String SPM_REALTIME = "a2a4p.ba_realtime";
    public static final String SPM_REALTIME_SHARE = "a2a4p.ba_realtime_share";
    public static final String SPM_DASHBOARD_DETAIL = "a2a4p.ba_dashboard_detail";
    public static final String SPM_PRODUCT_DETAIL = "a2a4p.ba_product_detail";

    private static final String MODULE = "BusinessAdvisor";
    private static final String PAGE = "Page_Business_Advisor";

    private static void monitor(boolean success, String api, String ret, String... args) {
        String arg = String.join(",", args);
        if (success) {
            AppMonitor.Alarm.commitSuccess(MODULE, api, arg);
        } else {
            AppMonitor.Alarm.commitFail(MODULE, api, arg, ret, ret);
        }
    }

    private static String period(TimePeriodEmun period) {
        return period == null ? "" : period.getValue();
    }

    private static Map<String, String> metric(DashboardData data) {
        Map<String, String> params = new HashMap<>();
        if (data != null && data.originalSubItemData != null) {
            params.put("indexCode", data.originalSubItemData.indexCode);
        }
        if (data != null && data.currentTimePeriod != null) {
            params.put("timePeriod", data.currentTimePeriod.getValue());
        }
        return params;
    }

    public static void monitorResult(boolean success, TimePeriodEmun period, String api, String ret) {
        monitor(success, api, ret, period(period));
    }

    public static void monitorResult(boolean success, TimePeriodEmun period, String indexCode, String api, String ret) {
        monitor(success, api, ret, period(period), indexCode);
    }

    public static void monitorResult(boolean success, String api, String ret) {
        monitor(success, api, ret);
    }

    public static void monitorResult(boolean success, TimePeriodEmun period, String indexCode, String productId, String api, String ret) {
        monitor(success, api, ret, period(period), indexCode, productId);
    }

    public static void monitorResult(boolean success, TimePeriodEmun period, String indexCode, boolean descending, boolean loadMore, String api, String ret) {
        monitor(success, api, ret, period(period), indexCode, String.valueOf(descending), String.valueOf(loadMore));
    }

    public static void trackShareResult(String page, boolean success, ShareRequest.SHARE_PLATFORM platform, String error) {
        Map<String, String> params = new HashMap<>();
        params.put("success", String.valueOf(success));
        params.put("platform", String.valueOf(platform));
        params.put("error", error);
        UTTrackUtil.commitClickEvent(page, "share_result", params);
    }

    public static void trackChooseTime(String page, TimePeriodEmun period, String ds) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", period(period));
        params.put("ds", ds);
        UTTrackUtil.commitClickEvent(page, "choose_time", params);
    }

    public static void trackOpenProduct(AdvisorProductDataItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", item == null ? null : item.productId);
        UTTrackUtil.commitClickEvent(PAGE, "open_product", params);
    }

    public static void trackFreeShippingGuideLink() {
        UTTrackUtil.commitClickEvent(PAGE, "freeshipping_guide_link");
    }

    public static void trackFreeShippingGuideVideo() {
        UTTrackUtil.commitClickEvent(PAGE, "freeshipping_guide_video");
    }

    public static void trackMetricTip(String page, DashboardData data) {
        UTTrackUtil.commitClickEvent(page, "metric_tip", metric(data));
    }

    public static void trackMetricTip(String page, String label, String indexCode) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put("indexCode", indexCode);
        UTTrackUtil.commitClickEvent(page, "metric_tip", params);
    }

    public static void trackSwitchGroup(DashboardData data) {
        UTTrackUtil.commitClickEvent(PAGE, "switch_group", metric(data));
    }

    public static void trackClickMetric(String page, DashboardData data) {
        UTTrackUtil.commitClickEvent(page, "click_metric", metric(data));
    }

    public static void trackChooseTime(String page, TimePeriodEmun period) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", period(period));
        UTTrackUtil.commitClickEvent(page, "choose_time", params);
    }

    public static void trackClickProduct(TimePeriodEmun period, String indexCode, AdvisorProductDataItem item) {
        Map<String, String> params = new HashMap<>();
        params.put("timePeriod", period(period));
        params.put("indexCode", indexCode);
        params.put("productId", item == null ? null : item.productId);
        UTTrackUtil.commitClickEvent(PAGE, "click_product", params);
    }

    public static void trackChooseMetric(AdvisorProductSubTabData tab) {
        Map<String, String> params = new HashMap<>();
        params.put("indexCode", tab == null ? null : tab.indexCode);
        UTTrackUtil.commitClickEvent(PAGE, "choose_metric", params);
    }

    public static void trackSort(boolean descending) {
        Map<String, String> params = new HashMap<>();
        params.put("descending", String.valueOf(descending));
        UTTrackUtil.commitClickEvent(PAGE, "sort", params);
    }

    public static void trackOpenRealtime() {
        UTTrackUtil.commitClickEvent(PAGE, "open_realtime");
    }

    public static void trackSearch(String page) {
        UTTrackUtil.commitClickEvent(page, "search");
    }

    public static void trackShare(String page) {
        UTTrackUtil.commitClickEvent(page, "share");
    }

    public static void trackShareType(String page, RealtimeShareActionButton.RealTimeShareType type) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        UTTrackUtil.commitClickEvent(page, "share_type", params);
    }
}
