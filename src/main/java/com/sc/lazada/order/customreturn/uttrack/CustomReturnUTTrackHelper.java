/*
 * Builds the fixed page, event and API names for the customer returns screens and sends click
 * events and load results through static calls. Click helpers build a small ArrayMap of string
 * parameters and pass it with a page name and event name to UTTrackUtil.commitClickEvent. Load
 * helpers pick an API name from the page and the outcome, then call i.d or i.a. No call order is
 * required.
 */
package com.sc.lazada.order.customreturn.uttrack;

import android.content.Context;
import android.util.ArrayMap;

import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.microsoft.clarity.bl.i;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Map;

/**
 * Static helpers that pass page names, control names and small string maps to UTTrackUtil and i. All methods
 * are stateless.
 */
public class CustomReturnUTTrackHelper {

    public static final String PAGE_LIST = "Page_CustomerReturnsList";
    public static final String PAGE_SEARCH = "Page_CustomerReturnsSearch";

    /**
     * Read once, when the class is loaded, so SPM_LIST and SPM_SEARCH keep the prefix
     * EnvironmentHelper returned at that moment.
     */
    private static final String SPM_PREFIX = EnvironmentHelper.getSpmPrefix();
    private static final String LIST = "CustomerReturnsList";
    private static final String SEARCH = "CustomerReturnsSearch";

    /**
     * Joins the prefix and list name with a dot, so a prefix P gives "P.CustomerReturnsList".
     */
    public static final String SPM_LIST = SPM_PREFIX + "." + LIST;
    public static final String SPM_SEARCH = SPM_PREFIX + "." + SEARCH;

    public static final String API_LOAD_LIST = "loadListData";
    public static final String API_LOAD_SEARCH_LIST = "loadSearchResult";
    public static final String API_LOAD_ACTIVITY_INFO = "loadActivityInfo";

    public static void clickTab(String tab) {
        Map<String, String> params = new ArrayMap<>();
        params.put("tab", tab);
        UTTrackUtil.commitClickEvent(PAGE_LIST, "tabClick", params);
    }

    /**
     * The boolean is stored as the string "true" or "false" under "selected".
     */
    public static void clickIndex(boolean status, String index) {
        Map<String, String> params = new ArrayMap<>();
        params.put("selected", String.valueOf(status));
        params.put("name", index);
        UTTrackUtil.commitClickEvent(PAGE_LIST, "indexClick", params);
    }

    /**
     * The page name comes from the given context through UTTrackUtil.getPageName, not from
     * PAGE_LIST, so the event is filed under whatever page hosts the copy button.
     */
    public static void clickCopy(Context context, String name) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", name);
        UTTrackUtil.commitClickEvent(UTTrackUtil.getPageName(context), "clickCopy", params);
    }

    public static void clickHint(String name) {
        Map<String, String> params = new ArrayMap<>();
        params.put("name", name);
        UTTrackUtil.commitClickEvent(PAGE_LIST, "hintClick", params);
    }

    public static void clickViewActivity(String pageName) {
        UTTrackUtil.commitClickEvent(pageName, "clickViewActivity");
    }

    public static void clickSearch() {
        UTTrackUtil.commitClickEvent(PAGE_LIST, "clickSearch");
    }

    /**
     * A null period still sends the event, just with an empty parameter map.
     */
    public static void clickPeriod(TimePeriodEmun emun) {
        Map<String, String> params = new ArrayMap<>();
        if (emun != null) {
            params.put("period", emun.name());
        }
        UTTrackUtil.commitClickEvent(PAGE_LIST, "periodClick", params);
    }

    /**
     * On success only the page and API name go to i.d; on failure the error code and message also
     * go to i.a.
     */
    public static void alarmLoadActivityInfo(String pageName, boolean success, String errorCodeSearch, String errorMessage) {
        if (success) {
            i.d(pageName, API_LOAD_ACTIVITY_INFO);
        } else {
            i.a(pageName, API_LOAD_ACTIVITY_INFO, errorCodeSearch, errorMessage);
        }
    }

    /**
     * Only an exact match with PAGE_SEARCH reports API_LOAD_SEARCH_LIST; any other page name,
     * including null, reports API_LOAD_LIST. Calling equals on the constant keeps a null pageName
     * from throwing.
     */
    public static void alarmLoadList(String pageName, boolean success, String errorCodeSearch, String errorMessage) {
        if (PAGE_SEARCH.equals(pageName)) {
            if (success) {
                i.d(pageName, API_LOAD_SEARCH_LIST);
            } else {
                i.a(pageName, API_LOAD_SEARCH_LIST, errorCodeSearch, errorMessage);
            }
        } else {
            if (success) {
                i.d(pageName, API_LOAD_LIST);
            } else {
                i.a(pageName, API_LOAD_LIST, errorCodeSearch, errorMessage);
            }
        }
    }
}
