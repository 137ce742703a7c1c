package com.microsoft.clarity.yx;

import com.microsoft.clarity.bl.k;
import com.zalnotra.msg.ui.data.model.Notification;

import java.util.HashMap;
import java.util.Map;

/**
 * The messages area's tracking: the SPM of its pages, and the events of the notification list.
 */
public class a {
    public static final String PAGE_NOTIFICATION = "Page_Notification";
    public static final String n = "a211g0.notification_detail";

    /** All of a tab marked read. */
    public static void m(String label) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        k.d(PAGE_NOTIFICATION, "mark_all_read", params);
    }

    /** One notification tapped. */
    public static void k(String label, Notification item) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        params.put("id", String.valueOf(item.id));
        params.put("topic", item.topicCode);
        k.d(PAGE_NOTIFICATION, "notification_click", params);
    }
}
