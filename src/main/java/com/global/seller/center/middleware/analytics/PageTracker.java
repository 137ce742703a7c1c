package com.global.seller.center.middleware.analytics;

import android.app.Activity;

import com.microsoft.clarity.bl.UTTrackUtil;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Page views of the screens that registered for tracking: appear with the page name, disappear
 * with the page's properties.
 */
public class PageTracker {

    private static final Set<Activity> PAGES = Collections.newSetFromMap(new WeakHashMap<>());

    public static void registerPage(Activity activity) {
        PAGES.add(activity);
    }

    public static void pageAppear(Activity activity, String pageName) {
        if (PAGES.contains(activity)) {
            UTTrackUtil.pageAppear(activity, pageName);
        }
    }

    public static void pageDisappear(Activity activity, String pageKey, Map<String, String> params) {
        if (PAGES.contains(activity)) {
            UTTrackUtil.pageAppear(activity, pageKey, params);
            UTTrackUtil.pageDisappear(activity);
        }
    }
}
