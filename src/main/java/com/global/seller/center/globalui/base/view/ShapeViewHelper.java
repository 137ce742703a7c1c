/*
 * Holds the geometry and paints for a view drawn as a Material shape with an optional border.
 * updateShape turns the shape appearance, stroke width and interpolation into shapePath, inset by
 * half the stroke, and maskPath, which is that shape plus the whole view rectangle. drawMask and
 * drawStroke only paint those cached paths, so updateShape must have run with the current size
 * first. The setters recompute the paths and invalidate the view, updateColorForState follows the
 * stroke colour across drawable states, and the outline provider derives the view's outline from
 * the same appearance model.
 */
package com.global.seller.center.globalui.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.sc.lazada.R;

public class ShapeViewHelper {
    @NonNull
    public final View view;
    public final Callback callback;
    @Nullable
    public MaterialShapeDrawable shapeDrawable;
    @Nullable
    public ColorStateList strokeColor;
    @Dimension
    public float strokeWidth;
    public ShapeAppearanceModel shapeAppearance;
    public final ShapeAppearancePathProvider pathProvider = new ShapeAppearancePathProvider();
    /**
     * Passed to the path provider together with the appearance; it is 1.0 when the attribute is
     * missing.
     */
    public float interpolation;
    /**
     * Erasing paint: DST_OUT removes existing pixels under whatever it draws. FILL_AND_STROKE at
     * the stroke width widens the erased area by half the stroke on each side of the path.
     */
    public final Paint clearPaint;
    /**
     * Last colour applied to strokePaint; transparent means drawStroke skips drawing.
     */
    public int currentStrokeColor = Color.TRANSPARENT;
    // Paint for the border of the view
    public final Paint strokePaint;
    // Paths for the shape outline and for the masked area outside it
    public final Path shapePath = new Path();
    public final Path maskPath;
    public final RectF shapeRect;
    public final RectF viewRect;

    public ShapeViewHelper(View view, Callback callback, @NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        this.view = view;
        this.callback = callback;
        this.clearPaint = new Paint();
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setAntiAlias(true);
        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        shapeRect = new RectF();
        viewRect = new RectF();
        maskPath = new Path();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeViewHelper, defStyleAttr, defStyleRes);
        strokeColor = typedArray.getColorStateList(R.styleable.ShapeViewHelper_strokeColor);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.ShapeViewHelper_strokeWidth, 0);
        interpolation = typedArray.getFraction(R.styleable.ShapeViewHelper_shapeInterpolation, 1, 1, 1.0f);
        typedArray.recycle();

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        clearPaint.setStrokeWidth(strokeWidth);
        shapeAppearance = ShapeAppearanceModel.builder(context, attrs, defStyleAttr, defStyleRes).build();

        // Must follow the creation of strokePaint, since it sets that paint's colour for the
        // view's current state.
        updateColorForState(view.getDrawableState());

        // The provider reads viewRect, which stays empty until the first updateShape call with a
        // positive size.
        view.setOutlineProvider(new ShapeOutlineProvider());
    }

    public void drawStroke(Canvas canvas) {
        if (!(strokeWidth <= 0.0f) && currentStrokeColor != Color.TRANSPARENT) {
            canvas.drawPath(shapePath, strokePaint);
        }
    }

    /**
     * Returns true only when the colour changed and leaves the invalidate to the caller. With no
     * colour list it returns false and keeps the previous colour.
     */
    public boolean updateColorForState(@NonNull int[] drawableState) {
        if (strokeColor == null) {
            return false;
        }

        int newStrokeColor = strokeColor.getColorForState(drawableState, strokeColor.getDefaultColor());
        if (newStrokeColor != currentStrokeColor) {
            currentStrokeColor = newStrokeColor;
            strokePaint.setColor(newStrokeColor);
            return true;
        }

        return false;
    }

    public void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearance);
        }
        // Uses the current size; before layout that is 0 by 0, so only the callback runs.
        updateShape(view.getWidth(), view.getHeight());
        view.invalidate();
        view.invalidateOutline();
    }

    public void setInterpolation(@FloatRange(from = 0.0, to = 1.0) float interpolation) {
        if (this.interpolation != interpolation) {
            this.interpolation = interpolation;
            updateShape(view.getWidth(), view.getHeight());
            view.invalidate();
            view.invalidateOutline();
        }
    }

    public void setStrokeColor(@Nullable ColorStateList strokeColor) {
        this.strokeColor = strokeColor;
        // Null becomes transparent, which turns the border off in drawStroke.
        int newStrokeColor = (strokeColor == null) ? Color.TRANSPARENT
                : strokeColor.getColorForState(view.getDrawableState(), strokeColor.getDefaultColor());
        if (newStrokeColor == currentStrokeColor) {
            return;
        }
        currentStrokeColor = newStrokeColor;
        strokePaint.setColor(newStrokeColor);
        view.invalidate();
    }

    public void setStrokeWidth(@Dimension float strokeWidth) {
        if (this.strokeWidth != strokeWidth) {
            this.strokeWidth = strokeWidth;
            strokePaint.setStrokeWidth(strokeWidth);
            clearPaint.setStrokeWidth(strokeWidth);
            updateShape(view.getWidth(), view.getHeight());
            view.invalidate();
            view.invalidateOutline();
        }
    }

    @SuppressLint("RestrictedApi")
    public void updateShape(int width, int height) {
        // The callback receives every size, including zero or negative ones that stop the path
        // work below.
        if (callback != null) {
            callback.onUpdateShapeMask(width, height);
        }
        if (width <= 0 || height <= 0) {
            return;
        }
        float halfStrokeWidth = strokeWidth != 0.0f ? strokeWidth * 0.5f : 0.0f;
        // The inset keeps the centred stroke inside the view: width 200, height 100 and stroke 4
        // give a shape rectangle from (2, 2) to (198, 98).
        shapeRect.set(halfStrokeWidth, halfStrokeWidth, width - halfStrokeWidth, height - halfStrokeWidth);
        pathProvider.calculatePath(shapeAppearance, interpolation, shapeRect, shapePath);
        maskPath.rewind();
        maskPath.addPath(shapePath);

        viewRect.set(0.0f, 0.0f, width, height);
        // Adding the full rectangle after the shape gives the mask both the outer bounds and the
        // shape edge.
        maskPath.addRect(viewRect, Path.Direction.CCW);

        // Clip to the outline only when the shape is a round rect over the view bounds
        view.setClipToOutline(shapeAppearance.isRoundRect(viewRect));
    }

    /**
     * Compose outline with the path calculated by the ShapeAppearanceModel
     */
    public class ShapeOutlineProvider extends ViewOutlineProvider {
        @Override
        public void getOutline(View view, Outline outline) {
            if (shapeAppearance == null) {
                return;
            }
            // Created on first use from the appearance at that moment; setShapeAppearance keeps it
            // in step afterwards.
            if (shapeDrawable == null) {
                shapeDrawable = new MaterialShapeDrawable(shapeAppearance);
            }
            // bounds is a single Rect reused on each call.
            viewRect.round(bounds);
            shapeDrawable.setBounds(bounds);
            shapeDrawable.getOutline(outline);
        }

        public final Rect bounds = new Rect();
    }


    /**
     * Paints maskPath with the erasing paint, so whatever lies under the painted area is removed.
     */
    public void drawMask(Canvas canvas) {
        canvas.drawPath(maskPath, clearPaint);
    }

    public interface Callback {
        void onUpdateShapeMask(int w, int h);
    }
}
