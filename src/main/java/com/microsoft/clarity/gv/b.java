package com.microsoft.clarity.gv;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

/**
 * The live screens' tracking: the spm site part, the event names, and e, which sends a custom
 * event of a page to the UT tracker.
 */
public class b {
    public static final String a_5 = "lazlive";
    public static final String A = "start_live";
    public static final String B = "share";
    public static final String C = "stop_live";
    public static final String D = "switch_camera";
    public static final String E = "delete_live";
    public static final String G = "search_product";
    public static final String w = "fans_share";

    public static void e(String page, String event, Map<String, String> properties) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(event).setEventPage(page);
        if (properties != null) {
            builder.setProperties(properties);
        }
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
