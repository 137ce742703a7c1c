/*
 * Sends user-behaviour tracking events for the advisor screens through UTTrackUtil, using only
 * static methods and no shared mutable state. Each method picks a page name, an event name and,
 * where needed, a small parameter map, then commits a click, exposure or custom event. Methods
 * that take isSearch record the event under the search page when it is true and under the homepage
 * otherwise, so one call site can serve both screens. The SPM strings are built once, when the
 * class is first loaded, from the environment prefix.
 */
package com.sc.lazada.addproduct.advisor.uttrack;

import androidx.collection.ArrayMap;

import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public class AdvisorUTTrackHelper {
    public static final String ADVISOR_WELCOME = "Advisor_Welcome";
    public static final String ADVISOR_HOMEPAGE = "Advisor_Homepage";
    public static final String ADVISOR_SEARCH = "Advisor_Search";
    public static final String ADVISOR_PERFORMANCE = "Advisor_Performance";

    public static final String PAGE_ADVISOR_WELCOME = "Page_Advisor_Welcome";
    public static final String PAGE_ADVISOR_HOMEPAGE = "Page_Advisor_Homepage";
    public static final String PAGE_ADVISOR_SEARCH = "Page_Advisor_Search";
    public static final String PAGE_ADVISOR_PERFORMANCE = "Page_Advisor_Performance";

    public static final String WHITE = "white";
    public static final String RECOMMEND_WHITE = "recommend_white";
    public static final String LONG = "long";

    /**
     * Read once at class initialisation, and the four SPM constants below are built from it then,
     * so a prefix change at run time does not reach them.
     */
    public static final String TRACK_PREFIX = EnvironmentHelper.getSpmPrefix();
    public static final String ADVISOR_WELCOME_SPM = TRACK_PREFIX + ".Advisor_Welcome";
    public static final String ADVISOR_HOMEPAGE_SPM = TRACK_PREFIX + ".Advisor_Homepage";
    public static final String ADVISOR_SEARCH_SPM = TRACK_PREFIX + ".Advisor_Search";
    public static final String ADVISOR_PERFORMANCE_SPM = TRACK_PREFIX + ".Advisor_Performance";

    public static void clickMenuReport() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_HOMEPAGE, "click_menu_report");
    }

    public static void clickMenuSearch() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_HOMEPAGE, "click_menu_search");
    }

    public static void clickImproveProduct() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_PERFORMANCE, "click_improve_product");
    }

    public static void clickViewDetail() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_PERFORMANCE, "click_view_detail");
    }

    public static void clickProductItem(boolean isSearch) {
        UTTrackUtil.commitClickEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "click_product_item");
    }

    public static void clickToSearch(String keyword, int searchSource) {
        // ArrayMap keeps the memory cost low for parameter maps that hold only one or two entries.
        Map<String, String> params = new ArrayMap<>();
        params.put("keyword", keyword);
        // Only 0 maps to productName; any other source value, such as 1 or -1, is reported as
        // productId.
        params.put("type", searchSource == 0 ? "productName" : "productId");
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_SEARCH, "clickToSearch", params);
    }

    public static void clickTopSummaryTip() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_HOMEPAGE, "click_top_summary_tip");
    }

    public static void clickUpdateImage(boolean isSearch, String type) {
        Map<String, String> params = new ArrayMap<>();
        // String.valueOf turns a null type into the text "null", so the map always gets a string
        // value.
        params.put("type", String.valueOf(type));
        UTTrackUtil.commitClickEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "click_update_image", params);
    }

    public static void clickUpdateTitle(boolean isSearch, int count) {
        Map<String, String> params = new ArrayMap<>();
        // The count is converted to text because the parameter map holds only strings, e.g. 3
        // becomes "3".
        params.put("updateCount", String.valueOf(count));
        UTTrackUtil.commitClickEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "click_update_title", params);
    }

    public static void clickStartNow() {
        UTTrackUtil.commitClickEvent(PAGE_ADVISOR_WELCOME, "click_start_now");
    }

    public static void exposeTabFragment(boolean isSearch, String type) {
        Map<String, String> params = new ArrayMap<>();
        // Unlike the image methods, type is stored as given, so a null tab stays null in the map.
        params.put("tab", type);
        UTTrackUtil.commitExposureEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "expose_tab_fragment", params);
    }

    public static void exposeImageRecommendationDialog(boolean isSearch) {
        // Sent as a custom event rather than through commitExposureEvent, and it carries no
        // parameters.
        UTTrackUtil.commitCustomEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "expose_image_recommendation_dialog");
    }

    public static void exposeDetailDialog(List<String> problems) {
        Map<String, String> params = new ArrayMap<>();
        // The problem list is turned into a single string value before it is added, because the
        // map holds only strings.
        params.put("problem", com.microsoft.clarity.yj.a.a().z(problems));
        UTTrackUtil.commitExposureEvent(PAGE_ADVISOR_PERFORMANCE, "expose_detail_dialog", params);
    }

    public static void submitUpdateImage(boolean isSearch, String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", String.valueOf(type));
        UTTrackUtil.commitClickEvent(isSearch ? PAGE_ADVISOR_SEARCH : PAGE_ADVISOR_HOMEPAGE, "submit_update_image", params);
    }

    /**
     * Retained only in source, so it cannot be read by reflection at run time; it declares no
     * members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImageType {
    }

}
