package com.microsoft.clarity.yx;

import com.microsoft.clarity.bl.UTTrackUtil;
import com.zalnotra.msg.ui.data.model.Notification;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages area's tracking: the SPM of its pages, and the events of the notification list.
 */
public class a {
    public static final String PAGE_NOTIFICATION = "Page_Notification";
    public static final String n = "a211g0.notification_detail";
    public static final String i_3 = "a211g0.qna_list";
    public static final String k_3 = "a211g0.qna_detail";

    /** A Q&A list request answered: a first page or more, and how. */
    public static void d(boolean firstPage, boolean success, String retCode, String retMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("firstPage", String.valueOf(firstPage));
        result("Page_Qna", "qna_list_request", success, retCode, retMsg, params);
    }

    /** A Q&A detail request answered. */
    public static void c(boolean success, String retCode, String retMsg) {
        result("Page_Qna_Detail", "qna_detail_request", success, retCode, retMsg, new HashMap<>());
    }

    private static void result(String page, String event, boolean success, String retCode, String retMsg, Map<String, String> params) {
        params.put("success", String.valueOf(success));
        params.put("retCode", retCode);
        params.put("retMsg", retMsg);
        UTTrackUtil.commitClickEvent(page, event, params);
    }

    /** All of a tab marked read. */
    public static void m(String label) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        UTTrackUtil.commitClickEvent(PAGE_NOTIFICATION, "mark_all_read", params);
    }

    /** One notification tapped. */
    public static void k(String label, Notification item) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put("id", String.valueOf(item.id));
        params.put("topic", item.topicCode);
        UTTrackUtil.commitClickEvent(PAGE_NOTIFICATION, "notification_click", params);
    }
}
