package com.microsoft.clarity.vc;

import tracking.AppTracker;

/**
 * Account and app-state tracking.
 */
public class a {

    /** The app went to the background. */
    public static void f() {
        AppTracker.trackEvent("Page_app", "app_to_background");
    }
}
