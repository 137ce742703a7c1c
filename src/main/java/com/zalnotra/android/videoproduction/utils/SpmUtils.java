package com.zalnotra.android.videoproduction.utils;

import com.ut.mini.UTAnalytics;
import com.ut.mini.UTHitBuilders;

import java.util.Map;

/** Click hits of the video screens, with the hit's properties. */
public class SpmUtils {
    public static void sendClick(String page, String event, Map<String, Object> properties) {
        UTHitBuilders.UTControlHitBuilder builder = new UTHitBuilders.UTControlHitBuilder(page, event);
        if (properties != null) {
            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                builder.setProperty(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        UTAnalytics.getInstance().getDefaultTracker().send(builder.build());
    }
}
