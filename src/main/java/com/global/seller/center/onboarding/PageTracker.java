package com.global.seller.center.onboarding;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import tracking.AppTracker;

/** Times an onboarding page: from its start to its end, recording whether the seller left it by going back. */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();

    private String pageName;
    private long startTime;
    private boolean back;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void pageStart(String pageName) {
        this.pageName = pageName;
        startTime = SystemClock.elapsedRealtime();
        back = false;
    }

    public void pageBack() {
        back = true;
    }

    public void pageEnd() {
        if (pageName == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stay_time", String.valueOf(SystemClock.elapsedRealtime() - startTime));
        params.put("back", String.valueOf(back));
        AppTracker.trackEvent(pageName, pageName + "_stay", params);
        pageName = null;
    }
}
