package com.microsoft.clarity.w30;

import com.microsoft.clarity.bl.i;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.order.protocol.Package;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * User tracking of the order screens: clicks go to the tracker, request results to the monitor's
 * alarms. The constants are the screens' spm values.
 */
public class a {

    public static final String PAGE_LIST = "Page_Order_List";
    public static final String PAGE_DETAIL = "Page_Order_Detail";
    public static final String PAGE_RTS = "Page_Order_Rts";
    public static final String PAGE_BULK_RTS = "Page_Order_Bulk_Rts";

    public static final String e = "a2a4p.order_detail";
    public static final String g = "a2a4p.order_rts";
    public static final String i_3 = "a2a4p.order_rts_steps";
    public static final String k_3 = "a2a4p.order_bulk_rts";

    public static void a(boolean success, String retCode, String retMsg) {
        alarm(PAGE_DETAIL, "loadOrderDetail", success, retCode, retMsg);
    }

    public static void b(boolean success, String retCode, String retMsg) {
        alarm(PAGE_RTS, "rtsConfirm", success, retCode, retMsg);
    }

    public static void c(boolean success, String retCode, String retMsg) {
        alarm(PAGE_RTS, "rtsValidate", success, retCode, retMsg);
    }

    public static void d(String action) {
        UTTrackUtil.commitClickEvent(PAGE_BULK_RTS, "action_click", param("action", action));
    }

    public static void e(long[] orderIds) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "bulk_rts_click", param("count", String.valueOf(orderIds == null ? 0 : orderIds.length)));
    }

    public static void f() {
        UTTrackUtil.commitClickEvent(PAGE_BULK_RTS, "cancel_click");
    }

    public static void h(String tab) {
        UTTrackUtil.commitClickEvent(PAGE_DETAIL, "chat_click", param("tab", tab));
    }

    public static void i(String tab) {
        UTTrackUtil.commitClickEvent(PAGE_DETAIL, "copy_click", param("tab", tab));
    }

    public static void l() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "search_click");
    }

    public static void m(String filter) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "filter_click", param("filter", filter));
    }

    public static void n() {
        UTTrackUtil.commitClickEvent(PAGE_RTS, "chat_click");
    }

    public static void o() {
        UTTrackUtil.commitClickEvent(PAGE_RTS, "copy_click");
    }

    public static void p() {
        UTTrackUtil.commitClickEvent(PAGE_DETAIL, "rts_click");
    }

    public static void q(String printType) {
        UTTrackUtil.commitClickEvent(PAGE_BULK_RTS, "print_click", param("printType", printType));
    }

    public static void r() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "bulk_quit_click");
    }

    public static void s(String action) {
        UTTrackUtil.commitClickEvent(PAGE_RTS, "submit_click", param("action", action));
    }

    public static void t() {
        UTTrackUtil.commitClickEvent(PAGE_RTS, "scan_click");
    }

    public static void u() {
        UTTrackUtil.commitClickEvent(PAGE_BULK_RTS, "scan_click");
    }

    public static void v() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "bulk_click");
    }

    public static void w(String page, String arg) {
        UTTrackUtil.commitClickEvent(page, "cancel_click", param("arg", arg));
    }

    public static void x(long[] orderIds, List<Package> packages) {
        Map<String, String> params = param("orders", String.valueOf(orderIds == null ? 0 : orderIds.length));
        params.put("packages", String.valueOf(packages == null ? 0 : packages.size()));
        UTTrackUtil.commitClickEvent(PAGE_BULK_RTS, "rts_success", params);
    }

    private static void alarm(String page, String point, boolean success, String retCode, String retMsg) {
        if (success) {
            i.d(page, point);
        } else {
            i.a(page, point, retCode, retMsg);
        }
    }

    private static Map<String, String> param(String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
