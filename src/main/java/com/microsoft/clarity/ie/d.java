package com.microsoft.clarity.ie;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.shape.Shapeable;

/**
 * Rounds the corners of a shapeable view by the cornerRadius it is given in XML.
 */
public class d {
    public final View view;

    public d(View view) {
        this.view = view;
    }

    public void a(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{com.google.android.material.R.attr.cornerRadius}, defStyleAttr, 0);
        float radius = array.getDimension(0, 0);
        array.recycle();
        if (radius > 0 && view instanceof Shapeable) {
            Shapeable shapeable = (Shapeable) view;
            shapeable.setShapeAppearanceModel(shapeable.getShapeAppearanceModel().withCornerSize(radius));
        }
    }
}
