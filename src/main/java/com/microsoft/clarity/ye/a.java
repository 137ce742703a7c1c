package com.microsoft.clarity.ye;

import android.text.method.LinkMovementMethod;

/** Lets the links of a text view take clicks. */
public class a extends LinkMovementMethod {
    private static a instance;

    public static a getInstance() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }
}
