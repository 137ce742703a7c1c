/*
 * Page names and event names for ads tracking, used as plain string values.
 */
package com.global.seller.center.business.ads.data.constant;

public interface TrackConstants {
    /**
     * PAGE_PRE joined to PAGE_LIST_PAGE gives the same text as PAGE_SEARCH_ADS_LIST, which is the
     * only way these two relate in the shown code.
     */
    String PAGE_PRE = "Page_";
    String PAGE_LIST_PAGE = "Search_Ads_List";
    String EVENT_ADS_CREATE = "create_ads";
    String EVENT_ADS_CREATED_SUCCESS = "create_ads_success";
    String EVENT_ADS_ACTIVE_BUTTON_CLICK = "click_active_action";
    String EVENT_ADS_EDIT_BUTTON_CLICK = "click_edit_button";
    String EVENT_EXPOSE_PERMISSION_SUCCESS = "ads_permission_success";
    String EVENT_EXPOSE_PERMISSION_ERROR = "ads_permission_error";
    String EVENT_CLICK_SUBMIT_ADS_INFO = "ads_onboarding_submit_info";
    String EVENT_SUBMIT_ADS_INFO_SUCCESS = "ads_onboarding_submit_success";
    String EVENT_EXPOSE_ADS_LIST = "ads_list_expose";
    String EVENT_ADS_EDIT_SAVE_CLICK = "edit_save";
    String EVENT_ADS_EDIT_SAVE_SUCCESS = "edit_save_success";

    /**
     * From here on, the page names already carry the "Page_" prefix, so PAGE_PRE must not be added
     * to them again.
     */
    String PAGE_ADS_WELCOME = "Page_Ads_Welcome";
    String PAGE_ADS_INFO = "Page_Ads_Info";

    String PAGE_ADS_INVOICE = "Page_Ads_Invoices";
    String PAGE_ADS_TRANSACTION = "Page_Ads_Tranactions";

    String PAGE_ADS_DETAIL = "Page_Ads_Detail";

    String PAGE_ADS_CREATE = "Page_Ads_Create";

    String PAGE_SEARCH_ADS_LIST = "Page_Search_Ads_List";
    String PAGE_ADS_STATEMENT = "Page_Ads_Statement";

}
