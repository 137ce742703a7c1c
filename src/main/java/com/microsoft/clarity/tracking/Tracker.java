package com.microsoft.clarity.tracking;

import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Map;

/**
 * Clicks of the campaign screens, sent to the tracker.
 */
public class Tracker {
    public static void trackEvent(String page, String event) {
        UTTrackUtil.commitClickEvent(page, event);
    }

    public static void trackEventWithParams(String page, String event, Map<String, String> params) {
        UTTrackUtil.commitClickEvent(page, event, params);
    }
}
