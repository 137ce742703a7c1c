package com.microsoft.clarity.xm;

import android.graphics.RectF;

/** The payload of a page the crop screen changed: the new crop rectangle and angle. */
public class a {
    public final RectF a;
    public final float a_5;

    public a(RectF cropRect, float angle) {
        this.a = cropRect;
        this.a_5 = angle;
    }
}
