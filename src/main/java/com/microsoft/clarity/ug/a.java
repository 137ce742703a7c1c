package com.microsoft.clarity.ug;

import com.global.seller.center.home.voucher.mode.resp.VoucherTemplate;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The seller voucher pages' tracking: each call records one event of the voucher pages through the
 * app's tracker (bl.UTTrackUtil), with the values it is given.
 */
public class a {

    public static final String PAGE_LIST = "Page_voucherHomepage";
    public static final String PAGE_EDIT = "Page_voucherDetail";
    /** The spm of the voucher edit page. */
    public static final String j = "a2a4p.voucher_detail";
    /** The spm of the voucher list page. */
    public static final String f = "a2a4p.voucher_homepage";
    /** The spm of the voucher search page. */
    public static final String h = "a2a4p.voucher_search";

    private static Map<String, String> values(Object... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
        }
        return map;
    }

    private static void result(String page, String event, boolean success, String code, String message, Object... more) {
        Map<String, String> map = values(more);
        map.put("success", String.valueOf(success));
        if (!success) {
            map.put("errorCode", String.valueOf(code));
            map.put("errorMsg", String.valueOf(message));
        }
        UTTrackUtil.commitClickEvent(page, event, map);
    }

    /** A voucher's status change answered. */
    public static void a(boolean success, boolean isSearch, int toStatus, long promotionId, String code, String message) {
        result(PAGE_LIST, "changeStatus", success, code, message, "search", isSearch, "status", toStatus, "promotionId", promotionId);
    }

    /** A request of the edit page failed. */
    public static void b(String api, String code, String message) {
        result(PAGE_EDIT, api, false, code, message);
    }

    /** A request of the list page failed. */
    public static void c(String api, String code, String message) {
        result(PAGE_LIST, api, false, code, message);
    }

    /** A page of the voucher list answered. */
    public static void d(boolean success, boolean isRefresh, String voucherType, String code, String message) {
        result(PAGE_LIST, "loadVouchers", success, code, message, "refresh", isRefresh, "voucherType", voucherType);
    }

    /** A page of a voucher search answered. */
    public static void e(boolean success, boolean isRefresh, int searchType, String keyword, String code, String message) {
        result(PAGE_LIST, "searchVouchers", success, code, message, "refresh", isRefresh, "searchType", searchType, "keyword", keyword);
    }

    /** A request of the edit page answered. */
    public static void f(String api) {
        result(PAGE_EDIT, api, true, null, null);
    }

    /** A request of the list page answered. */
    public static void g(String api) {
        result(PAGE_LIST, api, true, null, null);
    }

    public static void h() {
        UTTrackUtil.commitClickEvent(PAGE_EDIT, "ClickPreview");
    }

    public static void i() {
        UTTrackUtil.commitClickEvent(PAGE_EDIT, "ClickApplyToProducts");
    }

    public static void j(String voucherType) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickCreate", values("voucherType", voucherType));
    }

    public static void k() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickSearch");
    }

    public static void l(String shareSource) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ShareCopyLink", values("source", shareSource));
    }

    public static void m(String voucherType) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickDeactivate", values("voucherType", voucherType));
    }

    public static void n(String voucherType) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ConfirmDeactivate", values("voucherType", voucherType));
    }

    public static void o(String voucherType) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickVoucher", values("voucherType", voucherType));
    }

    public static void p(String shareSource) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ShareMore", values("source", shareSource));
    }

    public static void q() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickTemplate");
    }

    public static void r(String voucherType) {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickShare", values("voucherType", voucherType));
    }

    public static void s() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "ClickMore");
    }

    /** The edit page opened, to create a voucher (from a template or not) or to edit one. */
    public static void t(boolean isCreate, VoucherTemplate template) {
        UTTrackUtil.commitClickEvent(PAGE_EDIT, "open", values("create", isCreate, "template", template != null));
    }

    public static void u(String message, Object from) {
        result(PAGE_EDIT, "create", false, null, message, "from", from);
    }

    public static void v(Object from) {
        result(PAGE_EDIT, "create", true, null, null, "from", from);
    }

    public static void w(String message, Object from) {
        result(PAGE_EDIT, "edit", false, null, message, "from", from);
    }

    public static void x(Object from) {
        result(PAGE_EDIT, "edit", true, null, null, "from", from);
    }
}
