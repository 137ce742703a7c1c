/*
 * Draws a voucher-shaped frame with rounded corners, a circular notch in both the top and bottom
 * edges, and a vertical dashed line joining the notches. The constructor reads the sizes from
 * styled attributes, with a built-in default style. It then sets up the dash paint and builds a
 * ShapeAppearanceModel whose top and bottom edges use CircleEdgeTreatment. onUpdateShapeMask
 * rebuilds the dash path for the current size, and drawShape paints the dash before the inherited
 * shape. The setters rebuild the shape model or the paint when a value changes.
 */
package com.global.seller.center.home.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.global.seller.center.globalui.base.view.ShapeableFrameLayout;
import com.global.seller.center.home.HomeResources;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapePath;

/**
 * A layout that draws a voucher.
 *
 */
public class VoucherLayout extends ShapeableFrameLayout {
    private static final int DEF_STYLE_RES = HomeResources.Style.Widget_Oblaren_VoucherLayout;

    /**
     * Its color follows the shape's current stroke color, which is set in the constructor and
     * again on every drawable state change.
     */
    private final Paint mDashPaint;
    private int mDashStrokeWidth;
    /**
     * 虚线段长度
     */
    private float mDashWidth;
    /**
     * 虚线间的空隙长度
     */
    private float mDashGap;
    /**
     * 用于虚线的圆边缘的偏移
     */
    private int mCircleOffset;
    /**
     * 圆边缘的半径
     */
    private int mCircleRadius;
    /**
     * 圆角半径
     */
    private int mCornerRadius;

    /**
     * Reused across size changes: rewound and refilled in onUpdateShapeMask instead of being
     * allocated per layout.
     */
    private final Path mDashPath = new Path();

    public VoucherLayout(@NonNull Context context) {
        this(context, null);
    }

    public VoucherLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoucherLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, DEF_STYLE_RES);
    }

    public VoucherLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, HomeResources.Styleable.VoucherLayout, defStyleAttr, defStyleRes);
        mDashStrokeWidth = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_dashStrokeWidth, 0);
        mDashWidth = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_android_dashWidth, 0);
        mDashGap = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_android_dashGap, 0);
        mCircleOffset = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_circleOffset, 0);
        mCircleRadius = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_circleRadius, 0);
        mCornerRadius = a.getDimensionPixelSize(HomeResources.Styleable.VoucherLayout_cornerRadius, 0);
        a.recycle();

        mDashPaint = new Paint();
        mDashPaint.setStyle(Paint.Style.STROKE);
        mDashPaint.setAntiAlias(true);
        mDashPaint.setPathEffect(new DashPathEffect(new float[]{mDashWidth, mDashGap}, 0));
        mDashPaint.setStrokeWidth(mDashStrokeWidth);
        mDashPaint.setColor(shapeViewHelper.currentStrokeColor);

        // Both edges get the same radius and offset. The bottom one is marked inverted so that its
        // notch lines up with the top one.
        shapeViewHelper.shapeAppearance = ShapeAppearanceModel
                .builder(context, attrs, defStyleAttr, defStyleRes)
                .setAllCorners(CornerFamily.ROUNDED, mCornerRadius)
                .setTopEdge(new CircleEdgeTreatment(mCircleRadius, true, false, mCircleOffset))
                .setBottomEdge(new CircleEdgeTreatment(mCircleRadius, true, true, mCircleOffset))
                .build();
    }

    private void drawDashLine(Canvas canvas) {
        // Skipped when the stroke color is transparent, or when both the stroke width and the dash
        // length are zero. A zero stroke width with a positive dash length still draws, as a
        // hairline.
        if (shapeViewHelper.currentStrokeColor != Color.TRANSPARENT && (mDashStrokeWidth > 0 || mDashWidth > 0)) {
            canvas.drawPath(mDashPath, mDashPaint);
        }
    }

    @Override
    public void drawShape(Canvas canvas) {
        drawDashLine(canvas);
        // The dash is painted first, so the inherited shape drawing lies on top of it.
        super.drawShape(canvas);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        mDashPaint.setColor(shapeViewHelper.currentStrokeColor);
    }

    @Override
    public void onUpdateShapeMask(int w, int h) {
        // A zero or negative size (for example, before the first layout) leaves the previous path
        // untouched.
        if (w <= 0 || h <= 0) {
            return;
        }
        float strokeWidth = shapeViewHelper.strokeWidth;
        float halfStrokeWidth = strokeWidth / 2;
        mDashPath.rewind();
        // The line's x is half the stroke width, plus the notch offset, plus the corner radius.
        // Example: stroke 2, offset 20, corner 8 gives x = 1 + 20 + 8 = 29. It runs vertically
        // from the top padding to the height minus the bottom padding.
        mDashPath.moveTo(halfStrokeWidth + mCircleOffset + mCornerRadius, getPaddingTop());
        mDashPath.lineTo(halfStrokeWidth + mCircleOffset + mCornerRadius, h - getPaddingBottom());
    }

    public int getDashStrokeWidth() {
        return mDashStrokeWidth;
    }

    public void setDash(int dashStrokeWidth, float dashWidth, float dashGap) {
        boolean needInvalidate = false;
        // Each part is compared with its current value, and invalidate runs only when something
        // actually changed. A new DashPathEffect is built because the dash lengths cannot be
        // changed on an existing one.
        if (mDashStrokeWidth != dashStrokeWidth) {
            mDashStrokeWidth = dashStrokeWidth;
            mDashPaint.setStrokeWidth(mDashStrokeWidth);
            needInvalidate = true;
        }
        if (mDashWidth != dashWidth || mDashGap != dashGap) {
            mDashWidth = dashWidth;
            mDashGap = dashGap;
            DashPathEffect dashEffect = new DashPathEffect(new float[]{mDashWidth, mDashGap}, 0);
            mDashPaint.setPathEffect(dashEffect);
            needInvalidate = true;
        }
        if (needInvalidate) {
            invalidate();
        }
    }

    public int getCircleOffset() {
        return mCircleOffset;
    }

    public void setCircleOffset(int circleOffset) {
        if (mCircleOffset != circleOffset) {
            mCircleOffset = circleOffset;
            // Both edges are rebuilt so that the top and bottom notches stay aligned, and the
            // shape is recomputed at the current size.
            setShapeAppearanceModel(getShapeAppearanceModel().toBuilder()
                    .setTopEdge(new CircleEdgeTreatment(mCircleRadius, true, false, mCircleOffset))
                    .setBottomEdge(new CircleEdgeTreatment(mCircleRadius, true, true, mCircleOffset))
                    .build());
            shapeViewHelper.updateShape(getWidth(), getHeight());
        }
    }

    public int getCircleRadius() {
        return mCircleRadius;
    }

    public void setCircleRadius(int circleRadius) {
        if (mCircleRadius != circleRadius) {
            mCircleRadius = circleRadius;
            setShapeAppearanceModel(getShapeAppearanceModel().toBuilder()
                    .setTopEdge(new CircleEdgeTreatment(mCircleRadius, true, false, mCircleOffset))
                    .setBottomEdge(new CircleEdgeTreatment(mCircleRadius, true, true, mCircleOffset))
                    .build());
            shapeViewHelper.updateShape(getWidth(), getHeight());
        }
    }

    public int getCornerRadius() {
        return mCornerRadius;
    }

    @SuppressLint("RestrictedApi")
    public void setCornerRadius(int cornerRadius) {
        // Only the corners are replaced here; the edge treatments already in the model are kept.
        if (mCornerRadius != cornerRadius) {
            mCornerRadius = cornerRadius;
            setShapeAppearanceModel(getShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, mCornerRadius)
                    .build());
        }
    }

    /**
     * An edge treatment that places its notch at a fixed distance instead of at the position
     * passed in through the interpolation argument.
     */
    public static class CircleEdgeTreatment extends com.microsoft.clarity.ue.a {
        public final float offset;
        public final boolean inverted;

        public CircleEdgeTreatment(float radius, boolean forceIntersection, boolean inverted, float offset) {
            super(radius, forceIntersection);
            this.offset = offset;
            this.inverted = inverted;
        }

        @Override
        public void getEdgePath(
                float length, float interpolation, float radius, @NonNull ShapePath shapePath) {
            // Material builds a shape clockwise, so the bottom edge is traversed right to left;
            // subtracting the offset from the length mirrors it. Example: length 300 and offset 20
            // give 280 for the bottom edge and 20 for the top, so both notches sit the same
            // distance from the left.
            if (inverted) {
                super.getEdgePath(length, length - offset, radius, shapePath);
            } else {
                super.getEdgePath(length, offset, radius, shapePath);
            }
        }
    }
}
