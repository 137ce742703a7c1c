package com.microsoft.clarity.te;

import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.Shape;

/**
 * Shapes for trend marks.
 */
public class a {
    /**
     * A triangle filling width by height, its point up (a rise) or down (a fall).
     */
    public static Shape a(float width, float height, boolean up) {
        Path path = new Path();
        if (up) {
            path.moveTo(width / 2, 0);
            path.lineTo(width, height);
            path.lineTo(0, height);
        } else {
            path.moveTo(0, 0);
            path.lineTo(width, 0);
            path.lineTo(width / 2, height);
        }
        path.close();
        return new PathShape(path, width, height);
    }
}
