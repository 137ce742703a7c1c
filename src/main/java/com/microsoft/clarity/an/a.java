package com.microsoft.clarity.an;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Hands the photo being cropped from the message photo editor to its crop screen: the bitmap
 * (a_5), its crop rectangle (a_6), angle (a_4) and the drawing board that draws on it (a_7).
 */
public class a {
    private static final a INSTANCE = new a();

    public float a_4;
    public Bitmap a_5;
    public RectF a_6;
    public Drawable.Callback a_7;

    public static a b() {
        return INSTANCE;
    }

    public void c(Bitmap bitmap, RectF cropRect, float angle, Drawable.Callback board) {
        a_5 = bitmap;
        a_6 = cropRect;
        a_4 = angle;
        a_7 = board;
    }

    /** Lets go of what was handed over. */
    public void a() {
        a_5 = null;
        a_6 = null;
        a_4 = 0;
        a_7 = null;
    }
}
