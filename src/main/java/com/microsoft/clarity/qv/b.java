package com.microsoft.clarity.qv;

/**
 * The messages area's app settings: j() tells whether the chat runs in the buyers' app, whose
 * links and tracking differ from the seller app's.
 */
public class b {
    private static final b INSTANCE = new b();
    public boolean buyerApp;

    public static b b() {
        return INSTANCE;
    }

    public boolean j() {
        return buyerApp;
    }
}
