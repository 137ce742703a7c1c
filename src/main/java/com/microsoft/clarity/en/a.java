package com.microsoft.clarity.en;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.global.seller.center.photo.widget.drawcomponent.DrawComponent;

/** A pen stroke of the message photo editor: the line the finger draws, in the photo's coordinates. */
public class a extends DrawComponent {
    private final Path path = new Path();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix screenToPhoto = new Matrix();
    private final float[] point = new float[4];

    public a(int lineWidth, int lineColor, float scale) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(scale > 0 ? lineWidth / scale : lineWidth);
    }

    /** The board's screen-to-photo matrix while drawing. */
    public void a(Matrix matrix) {
        screenToPhoto.set(matrix);
    }

    /** Extends the stroke with a touch event at (x, y), the last one having been at (lastX, lastY); screen coordinates. */
    public void E(int action, float lastX, float lastY, float x, float y) {
        point[0] = lastX;
        point[1] = lastY;
        point[2] = x;
        point[3] = y;
        screenToPhoto.mapPoints(point);
        if (action == MotionEvent.ACTION_DOWN) {
            path.moveTo(point[2], point[3]);
        } else if (action == MotionEvent.ACTION_MOVE) {
            path.quadTo(point[0], point[1], (point[0] + point[2]) / 2, (point[1] + point[3]) / 2);
        } else if (action == MotionEvent.ACTION_UP) {
            path.lineTo(point[2], point[3]);
        }
        invalidate2();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, linePaint);
    }

    @Override
    public DrawComponent copy() {
        a copy = new a(0, linePaint.getColor(), 1f);
        copy.linePaint.setStrokeWidth(linePaint.getStrokeWidth());
        copy.path.set(path);
        copy.flags = flags;
        return copy;
    }
}
