package com.microsoft.clarity.i30;

import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the loading of the notification topics: success, or the error code and message.
 */
public class a {
    public static void a(boolean success, String errorCode, String errorMsg) {
        Map<String, String> params = new HashMap<>();
        params.put("success", String.valueOf(success));
        if (!success) {
            params.put("errorCode", String.valueOf(errorCode));
            params.put("errorMsg", String.valueOf(errorMsg));
        }
        UTTrackUtil.commitClickEvent("Page_NotificationSettings", "topic_list_load", params);
    }
}
