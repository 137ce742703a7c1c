package com.microsoft.clarity.ue;

import androidx.annotation.NonNull;

import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapePath;

/** An edge with a half-circle cut into it, centred where the edge path is asked to put it. */
public class a extends EdgeTreatment {

    public final float radius;
    public final boolean forceIntersection;

    public a(float radius, boolean forceIntersection) {
        this.radius = radius;
        this.forceIntersection = forceIntersection;
    }

    @Override
    public void getEdgePath(float length, float center, float interpolation, @NonNull ShapePath shapePath) {
        shapePath.lineTo(Math.max(0, center - radius), 0);
        shapePath.addArc(center - radius, -radius, center + radius, radius, 180, -180);
        shapePath.lineTo(length, 0);
    }
}
