package com.microsoft.clarity.q00;

/**
 * Whether the listing editor takes a product video: it does (its video item), so a product whose
 * only problem is a missing video is sent to the editor rather than told to add it elsewhere.
 */
public class a {
    public static boolean a() {
        return true;
    }
}
