/*
 * Declares the callback widgets use to report clicks, passing the clicked view, the bound item and
 * an int naming what was clicked. The top-level constants cover click types 1 to 10, and each
 * nested interface groups the codes for one screen or feature in its own numeric range. Values are
 * unique only within a group: SsuHome and Tools both use 200 to 202, and HomeV2 and SsuHome share
 * constant names, so a receiver needs to know which group's widget sent the click.
 */
package com.global.seller.center.business.dynamic.framework;

import android.view.View;

public interface WidgetClickListener {
    /*** banner */
    int CLICK_TYPE_BANNER_ITEM = 1;

    /*** campaignList */
    int CLICK_TYPE_CAMPAIGNS = 2;
    int CLICK_TYPE_CAMPAIGNS_ITEM = 3;

    int CLICK_TYPE_DASHBOARD_ITEM = 4;
    int CLICK_TYPE_DASHBOARD_ADD = 5;

    int CLICK_TYPE_PLUGIN_ITEM = 6;
    int CLICK_TYPE_TODO = 7;

    /*** CommonDashboardView */
    int CLICK_TYPE_COMMON_DASHBOARD = 8;

    /*** GrowthCenter */
    int CLICK_TYPE_GROWTH_CENTER = 9;

    /*** AEDashboardView */
    int CLICK_TYPE_AE_DASHBOARD_ITEM = 10;

    /**
     * Item is typed Object, so a receiver has to pick the cast from clickType.
     */
    void onClick(View view, Object item, int clickType);

    interface HomeV2 {
        int CLICK_TYPE_TITLE_BAR_SCAN_BTN = 100;
        int CLICK_TYPE_TITLE_BAR_SHARE_BTN = 101;
        int CLICK_TYPE_ACCOUNT_INFO_MORE_DATA = 102;
        int CLICK_TYPE_KEY_DATA_REVENUE = 103;
        int CLICK_TYPE_KEY_DATA_VIEW = 104;
        int CLICK_TYPE_KEY_DATA_NEW_ORDER = 105;
        int CLICK_TYPE_HOME_ORDER_ARROW = 106;
        int CLICK_TYPE_HOME_ORDER_UNPAID = 107;
        int CLICK_TYPE_HOME_ORDER_PENDING = 108;
        int CLICK_TYPE_HOME_ORDER_RETURN = 109;
        int CLICK_TYPE_HOME_ORDER_REVIEW = 110;
        int CLICK_TYPE_TOOL_ITEM = 111;
        int CLICK_TYPE_MUST_DO_TAKE = 112;
    }

    /**
     * Mirrors HomeV2 with each code raised by 100, except 200, which takes the place of the scan
     * button.
     */
    interface SsuHome {
        int CLICK_TYPE_SSU_OBLAREN_MALL = 200;
        int CLICK_TYPE_TITLE_BAR_SHARE_BTN = 201;

        int CLICK_TYPE_ACCOUNT_INFO_MORE_DATA = 202;
        int CLICK_TYPE_KEY_DATA_REVENUE = 203;
        int CLICK_TYPE_KEY_DATA_VIEW = 204;
        int CLICK_TYPE_KEY_DATA_NEW_ORDER = 205;
        int CLICK_TYPE_HOME_ORDER_ARROW = 206;
        int CLICK_TYPE_HOME_ORDER_UNPAID = 207;
        int CLICK_TYPE_HOME_ORDER_PENDING = 208;
        int CLICK_TYPE_HOME_ORDER_RETURN = 209;
        int CLICK_TYPE_HOME_ORDER_REVIEW = 210;
        int CLICK_TYPE_TOOL_ITEM = 211;
        int CLICK_TYPE_MUST_DO_TAKE = 212;
    }

    interface MyPerformance {
        /***'question mark' icon on the top right */
        int CLICK_TYPE_QUESTION_MARK = 150;
    }

    /**
     * Numbers follow a different order from the declarations: add-more is 200, delete 201 and add
     * 202.
     */
    interface Tools {
        /**
         * delete_icon，my tools，tools detail dialog
         */
        int CLICK_TYPE_MY_TOOLS_DEL_BTN = 201;

        int CLICK_TYPE_ADD_MORE_BTN = 200;

        /**
         * add_button，available tools，tools detail dialog
         */
        int CLICK_TYPE_ADD_BTN = 202;
    }

    interface OrderDetail {
        /**
         * 订单详情点击chat
         */
        int CLICK_TYPE_CHAT_BTN = 1000;
        /**
         * 订单详情点击copy
         */
        int CLICK_TYPE_COPY_BTN = 1001;
    }

    interface Tip {
        /**
         * strong reminder
         */
        int CLICK_TYPE_STRONG_REMINDER = 2000;
    }
}
