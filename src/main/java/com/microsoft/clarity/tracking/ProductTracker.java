package com.microsoft.clarity.tracking;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.products.data.beans.SearchParams;

/**
 * Reports the outcome of each product request to the app monitor, one point per request kind.
 */
public class ProductTracker {
    public static final String MODULE = "Page_productHomepage";

    public static void trackTabCount(boolean success, String errorCode, String errorMsg) {
        commit("tab_count", success, errorCode, errorMsg);
    }

    public static void trackProductList(boolean searchMode, boolean success, String status, boolean reset,
                                        SearchParams searchParams, String errorCode, String errorMsg) {
        commit(searchMode ? "search_list" : "product_list", success, errorCode, errorMsg);
    }

    public static void trackOptRender(boolean searchMode, boolean success, String action, String sellerId,
                                      long productId, String errorCode, String errorMsg) {
        commit("render_" + action, success, errorCode, errorMsg);
    }

    public static void trackOperation(boolean searchMode, boolean success, String action, String sellerId,
                                      long productId, String errorCode, String errorMsg) {
        commit("operation_" + action, success, errorCode, errorMsg);
    }

    public static void trackEditSubmit(Context context, boolean success, String action, String sellerId,
                                       long productId, String errorCode, String errorMsg) {
        commit("submit_" + action, success, errorCode, errorMsg);
    }

    private static void commit(String point, boolean success, String errorCode, String errorMsg) {
        if (success) {
            AppMonitor.Alarm.commitSuccess(MODULE, point);
        } else {
            AppMonitor.Alarm.commitFail(MODULE, point, errorCode, errorMsg);
        }
    }
}
