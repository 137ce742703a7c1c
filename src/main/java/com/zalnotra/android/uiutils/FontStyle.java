package com.zalnotra.android.uiutils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's fonts: style 0..5 from regular to bold, on the system sans-serif family.
 */
public final class FontStyle {
    private FontStyle() {
    }

    public static Typeface getCurrentTypeface(Context context, int style, Typeface fallback) {
        switch (style) {
            case 0:
                return Typeface.create("sans-serif", Typeface.NORMAL);
            case 1:
                return Typeface.create("sans-serif-light", Typeface.NORMAL);
            case 2:
                return Typeface.create("sans-serif-medium", Typeface.NORMAL);
            case 4:
            case 5:
                return Typeface.create("sans-serif", Typeface.BOLD);
            default:
                return fallback != null ? fallback : Typeface.DEFAULT;
        }
    }
}
