package com.microsoft.clarity.q9;

import com.global.seller.center.business.cashback.data.model.JoinedType;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Collections;

/**
 * Clicks and page views of the cashback programs, recorded through the UT tracker.
 */
public class a {
    public static final String PAGE_HOME = "Page_Cashback_Homepage";
    public static final String PAGE_DETAIL = "Page_Cashback_Detail";
    /** spm of the programs' home page. */
    public static final String e = "a211g0.cashback_homepage";
    /** spm of a program's detail page. */
    public static final String g = "a211g0.cashback_detail";

    /** A banner was tapped. */
    public static void a() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "banner_click");
    }

    public static void b() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "deactivate_click");
    }

    public static void c() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "detail_click");
    }

    /** Join on the detail page. */
    public static void d(JoinedType type) {
        UTTrackUtil.commitClickEvent(PAGE_DETAIL, "join_click", Collections.singletonMap("joinType", String.valueOf(type)));
    }

    /** The cashback tip on the detail page. */
    public static void e() {
        UTTrackUtil.commitClickEvent(PAGE_DETAIL, "cashback_tip_click");
    }

    public static void f() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "deactivate_confirm_click");
    }

    /** Join on a program card. */
    public static void g(JoinedType type) {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "join_click", Collections.singletonMap("joinType", String.valueOf(type)));
    }

    public static void h() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "join_history_click");
    }

    /** A status filter picked on a tab. */
    public static void i(int tab, int status) {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "status_filter_click", Collections.singletonMap("filter", tab + "_" + status));
    }

    /** A type filter picked. */
    public static void j(int type) {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "type_filter_click", Collections.singletonMap("filter", String.valueOf(type)));
    }

    /** Stay in the deactivate dialog. */
    public static void o() {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "deactivate_stay_click");
    }

    /** A tab was shown. */
    public static void p(int tab) {
        UTTrackUtil.commitClickEvent(PAGE_HOME, "tab_appear", Collections.singletonMap("tab", String.valueOf(tab)));
    }
}
