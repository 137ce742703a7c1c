package com.microsoft.clarity.dn;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

/** The colour bar's layer drawable before Android 6 (which has no layer gravity). */
public class a extends LayerDrawable {
    public a(Drawable[] layers) {
        super(layers);
    }
}
