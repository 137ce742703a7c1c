package com.microsoft.clarity.m9;

import com.google.android.material.shape.TriangleEdgeTreatment;

/** An edge with an outward triangle of the given size in its middle, like a tag's point. */
public class a extends TriangleEdgeTreatment {
    public a(float size) {
        super(size, false);
    }
}
