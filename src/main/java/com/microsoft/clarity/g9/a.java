package com.microsoft.clarity.g9;

import com.global.seller.center.business.ads.data.constant.TrackConstants;
import com.global.seller.center.business.ads.data.model.AdsCampaignInfo;
import com.global.seller.center.business.ads.data.model.AdsSaveResult;
import com.global.seller.center.business.ads.data.model.req.TopUpReq;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Clicks and events of the sponsored ads onboarding, campaign creation and top-up, recorded
 * through the UT tracker; the spm strings of their pages.
 */
public class a {
    public static final String PAGE_TOP_UP = "Page_Ads_Top_Up";
    public static final String PAGE_CREATE_SUCCESS = "Page_Ads_Create_Success";
    /** spm of the welcome page. */
    public static final String h = "a211g0.ads_welcome";
    /** spm of the applicant information page. */
    public static final String j = "a211g0.ads_info";
    /** spm of the create page. */
    public static final String l = "a211g0.ads_create";
    /** spm of the top-up page. */
    public static final String n = "a211g0.ads_top_up";
    /** spm of the created page. */
    public static final String p = "a211g0.ads_create_success";

    /** Get started on the welcome page. */
    public static void a() {
        UTTrackUtil.commitClickEvent(TrackConstants.PAGE_ADS_WELCOME, "ads_onboarding_get_started");
    }

    /** Create or save on the create page. */
    public static void b(long dailyBudget, boolean productsChanged, AdsCampaignInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("dailyBudget", String.valueOf(dailyBudget));
        params.put("productsChanged", String.valueOf(productsChanged));
        params.put("campaignId", String.valueOf(info.campaignId));
        UTTrackUtil.commitClickEvent(TrackConstants.PAGE_ADS_CREATE, TrackConstants.EVENT_ADS_CREATE, params);
    }

    /** A button on the created page. */
    public static void c(AdsSaveResult.Button button) {
        UTTrackUtil.commitClickEvent(PAGE_CREATE_SUCCESS, "button_click", java.util.Collections.singletonMap("text", String.valueOf(button.text)));
    }

    /** Play the video on the welcome page. */
    public static void d() {
        UTTrackUtil.commitClickEvent(TrackConstants.PAGE_ADS_WELCOME, "ads_onboarding_play_video");
    }

    /** A top-up submitted. */
    public static void e(TopUpReq req) {
        UTTrackUtil.commitClickEvent(PAGE_TOP_UP, "top_up_submit", req.getParams());
    }

    /** Submit on the applicant information page. */
    public static void f() {
        UTTrackUtil.commitClickEvent(TrackConstants.PAGE_ADS_INFO, TrackConstants.EVENT_CLICK_SUBMIT_ADS_INFO);
    }

    /** A campaign created. */
    public static void g() {
        UTTrackUtil.commitCustomEvent(TrackConstants.PAGE_ADS_CREATE, TrackConstants.EVENT_ADS_CREATED_SUCCESS);
    }

    /** The manual top-up page shown, with whether the store earnings can pay it. */
    public static void h(boolean sufficientStoreEarning) {
        UTTrackUtil.commitExposureEvent(PAGE_TOP_UP, "manual_top_up_expose",
                java.util.Collections.singletonMap("sufficientStoreEarning", String.valueOf(sufficientStoreEarning)));
    }

    /** The applicant information was accepted. */
    public static void i() {
        UTTrackUtil.commitCustomEvent(TrackConstants.PAGE_ADS_INFO, TrackConstants.EVENT_SUBMIT_ADS_INFO_SUCCESS);
    }
}
