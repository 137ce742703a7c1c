package com.microsoft.clarity.in;

import android.content.Context;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.products.data.beans.SearchParams;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * User-tracking events of the product management screens.
 */
public class a {
    public static final String PAGE = "Page_productHomepage";
    public static final String PAGE_SEARCH = "Page_productSearch";
    /**
     * spm of the product list and of the search page.
     */
    public static final String e = "a211g0.productHomepage";
    public static final String g = "a211g0.productSearch";

    public static Map<String, String> args(String tab, long productId) {
        Map<String, String> args = new HashMap<>();
        args.put("tab", tab);
        args.put("productId", String.valueOf(productId));
        return args;
    }

    /** Add product tapped. */
    public static void h() {
        UTTrackUtil.commitClickEvent(PAGE, "add_product_click");
    }

    /** Search tapped. */
    public static void u() {
        UTTrackUtil.commitClickEvent(PAGE, "search_click");
    }

    /** Edit (or fix) opened, from the list or from the reject reasons. */
    public static void i(Context context, String tab, long productId, boolean fromRejectReason, boolean fix) {
        Map<String, String> args = args(tab, productId);
        args.put("fromRejectReason", String.valueOf(fromRejectReason));
        UTTrackUtil.commitClickEvent(PAGE, fix ? "fix_now_click" : "edit_click", args);
    }

    /** A link in the reject reasons tapped. */
    public static void s(Context context, String tab, long productId) {
        UTTrackUtil.commitClickEvent(PAGE, "reject_reason_link_click", args(tab, productId));
    }

    /** An operation (activate, deactivate, delete, restore ...) chosen. */
    public static void m(Context context, String action, String tab, long productId) {
        UTTrackUtil.commitClickEvent(PAGE, action + "_click", args(tab, productId));
    }

    /** Quick edit of price or stock opened. */
    public static void n(Context context, String action, String tab, long productId, boolean shown) {
        Map<String, String> args = args(tab, productId);
        args.put("shown", String.valueOf(shown));
        UTTrackUtil.commitClickEvent(PAGE, action + "_click", args);
    }

    /** More menu opened. */
    public static void k(Context context, String tab, long productId) {
        UTTrackUtil.commitClickEvent(PAGE, "more_click", args(tab, productId));
    }

    /** Reject reasons opened. */
    public static void q(Context context, String tab, long productId, boolean entry) {
        Map<String, String> args = args(tab, productId);
        args.put("entry", String.valueOf(entry));
        UTTrackUtil.commitClickEvent(PAGE, "reject_reason_click", args);
    }

    /** Share tapped. */
    public static void w(Context context, String tab, long productId) {
        UTTrackUtil.commitClickEvent(PAGE, "share_click", args(tab, productId));
    }

    /** A tab chosen. */
    public static void y(Context context, String tab) {
        Map<String, String> args = new HashMap<>();
        args.put("tab", tab);
        UTTrackUtil.commitClickEvent(PAGE, "tab_click", args);
    }

    /** Product details opened. */
    public static void B(Context context, String tab, long productId) {
        UTTrackUtil.commitClickEvent(PAGE, "product_detail_click", args(tab, productId));
    }

    /** A search keyword entered. */
    public static void A(SearchParams params) {
        UTTrackUtil.commitClickEvent(PAGE_SEARCH, "search_keyword", searchArgs(params));
    }

    /** The search type changed. */
    public static void v(SearchParams params) {
        UTTrackUtil.commitClickEvent(PAGE_SEARCH, "search_type", searchArgs(params));
    }

    private static Map<String, String> searchArgs(SearchParams params) {
        Map<String, String> args = new HashMap<>();
        args.put("searchType", String.valueOf(params.searchType));
        return args;
    }

    /** Result of the search tab counts. */
    public static void c(boolean success, String errorCode, String errorMsg) {
        if (success) {
            AppMonitor.Alarm.commitSuccess(PAGE_SEARCH, "tab_count");
        } else {
            AppMonitor.Alarm.commitFail(PAGE_SEARCH, "tab_count", errorCode, errorMsg);
        }
    }
}
