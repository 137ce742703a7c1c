package com.microsoft.clarity.jv;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

/**
 * Moves a point along the cubic Bezier curve through two control points, for the floating hearts.
 */
public class b implements TypeEvaluator<PointF> {
    public final PointF control1;
    public final PointF control2;

    public b(PointF control1, PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public PointF evaluate(float t, PointF start, PointF end) {
        float u = 1 - t;
        float x = u * u * u * start.x + 3 * u * u * t * control1.x + 3 * u * t * t * control2.x + t * t * t * end.x;
        float y = u * u * u * start.y + 3 * u * u * t * control1.y + 3 * u * t * t * control2.y + t * t * t * end.y;
        return new PointF(x, y);
    }
}
