package com.global.seller.center.photo.widget.drawcomponent;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

/**
 * A component with a size of its own, centred on its origin and placed on the photo by a matrix,
 * which moving, scaling and turning change. Each commit remembers where it was placed.
 */
public abstract class TransformableComponent extends DrawComponent {

    public final Matrix matrix = new Matrix();
    private final Matrix committedMatrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final float[] point = new float[2];

    /** The content's rectangle around the origin. */
    public abstract RectF getContentRect();

    public static class MatrixState implements State {
        public final Matrix matrix;

        public MatrixState(Matrix matrix) {
            this.matrix = new Matrix(matrix);
        }
    }

    public void scale(float factor, float centerX, float centerY) {
        RectF rect = mappedRect();
        matrix.postScale(factor, factor, rect.centerX(), rect.centerY());
        invalidate2();
    }

    public void rotate(float degrees, float centerX, float centerY) {
        RectF rect = mappedRect();
        matrix.postRotate(degrees, rect.centerX(), rect.centerY());
        invalidate2();
    }

    public void translate(float dx, float dy) {
        matrix.postTranslate(dx, dy);
        invalidate2();
    }

    private RectF mappedRect() {
        RectF rect = new RectF(getContentRect());
        matrix.mapRect(rect);
        return rect;
    }

    @Override
    public boolean contains(float x, float y) {
        matrix.invert(inverse);
        point[0] = x;
        point[1] = y;
        inverse.mapPoints(point);
        return getContentRect().contains(point[0], point[1]);
    }

    @Override
    public boolean isDeletable() {
        return true;
    }

    @Override
    public void enable(Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        super.enable(matrixOriginToFinal, matrixFinalToOriginal);
        committedMatrix.set(matrix);
    }

    @Nullable
    @Override
    public Pair<State, State> captureState(Matrix matrixOriginToFinal, Matrix matrixFinalToOriginal) {
        return new Pair<>(new MatrixState(committedMatrix), new MatrixState(matrix));
    }

    @Override
    public void applyState(State state) {
        if (state instanceof MatrixState) {
            matrix.set(((MatrixState) state).matrix);
        }
    }

    @Override
    public void drawSelection(Matrix matrixComponentToScreen, RectF clipRect, Canvas canvas) {
        RectF rect = new RectF(getContentRect());
        Matrix toScreen = new Matrix(matrix);
        toScreen.postConcat(matrixComponentToScreen);
        toScreen.mapRect(rect);
        Paint frame = new Paint(Paint.ANTI_ALIAS_FLAG);
        frame.setStyle(Paint.Style.STROKE);
        frame.setColor(Color.WHITE);
        frame.setStrokeWidth(2f);
        canvas.drawRect(rect, frame);
    }
}
