package com.microsoft.clarity.ui;

import tracking.AppTracker;

/** Reports what a scanned login QR code carried. */
public class c {
    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public void c(String event, c_2 params) {
        AppTracker.trackEvent("Page_login", event + "_" + params.a);
    }

    /** The scan: country (a), language (b), account (c) and kind (d). */
    public static class c_2 {
        public String a;
        public String b;
        public String c;
        public String d;
    }
}
