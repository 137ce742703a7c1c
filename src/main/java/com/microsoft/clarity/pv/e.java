package com.microsoft.clarity.pv;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

/**
 * Tracks the live Weex page's load events (start, success, fail) as custom events.
 */
public class e {

    public static void a(String event, Map<String, String> params) {
        UTHitBuilders.UTCustomHitBuilder builder = new UTHitBuilders.UTCustomHitBuilder(event);
        builder.setProperties(params);
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
