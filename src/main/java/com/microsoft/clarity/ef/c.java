package com.microsoft.clarity.ef;

import android.content.Context;
import android.view.View;

/**
 * An icon action of the app's title bar.
 */
public class c extends a {
    public final com.microsoft.clarity.yd0.c icon;

    public c(int iconRes) {
        icon = new com.microsoft.clarity.yd0.c(iconRes);
    }

    public c(int iconRes, View.OnClickListener listener) {
        this(iconRes);
        this.listener = listener;
    }

    @Override
    public View a(Context context) {
        return icon.a(context);
    }
}
