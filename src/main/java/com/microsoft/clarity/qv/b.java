package com.microsoft.clarity.qv;

/**
 * The messages area's app settings: j() tells whether the chat runs in the buyers' app, whose
 * links and tracking differ from the seller app's; o sets the chat's language (the app's, on a
 * language switch).
 */
public class b {
    private static final b INSTANCE = new b();
    public boolean buyerApp;
    public java.util.Locale locale;

    public static b b() {
        return INSTANCE;
    }

    public void o(java.util.Locale locale) {
        this.locale = locale;
    }

    public boolean j() {
        return buyerApp;
    }
}
