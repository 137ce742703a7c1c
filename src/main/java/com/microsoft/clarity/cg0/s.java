package com.microsoft.clarity.cg0;

import android.content.Context;

/** The media engine's context: the Android context its parts work in. */
public class s {
    private final Context context;

    public s(Context context) {
        this.context = context;
    }

    public Context f() {
        return context;
    }
}
