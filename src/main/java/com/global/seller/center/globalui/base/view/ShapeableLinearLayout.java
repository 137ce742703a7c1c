/*
 * Linear container that draws a helper-managed shape mask and stroke on top of its laid-out
 * children. It follows the same pattern as the frame variant. The constructors build one
 * ShapeViewHelper with this view as both target and callback. onSizeChanged feeds it the bounds,
 * drawableStateChanged lets it choose state colors, and dispatchDraw draws the children, then the
 * mask, then the stroke. Every shape, stroke and interpolation accessor delegates to that helper.
 * A hardware layer is set on attach and cleared on detach.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.sc.lazada.R;

public class ShapeableLinearLayout extends LinearLayout implements Shapeable, ShapeViewHelper.Callback {
	private static final int DEF_STYLE_RES = R.style.Widget_Oblaren_ShapeableLayout;

	/**
	 * Holds all shape and stroke state; the getters return its fields directly, so they reflect
	 * whatever the helper currently stores.
	 */
	protected final ShapeViewHelper shapeViewHelper;

	public ShapeableLinearLayout(@NonNull Context context) {
		this(context, null);
	}

	public ShapeableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShapeableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, DEF_STYLE_RES);
	}

	public ShapeableLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// Created after super returns; any callback the superclass fires during its own
		// construction still sees this field as null.
		shapeViewHelper = new ShapeViewHelper(this, this, context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// Drawing order matters: the mask must come after the children to clip their pixels, and
		// the stroke comes last so the mask does not cover it.
		super.dispatchDraw(canvas);
		drawShape(canvas);
		drawStroke(canvas);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// Guards against the call the superclass constructor can make before shapeViewHelper is
		// assigned.
		if (shapeViewHelper != null) {
			// Invalidates only when the helper returns true, which avoids a redraw for each state
			// change.
			if (shapeViewHelper.updateColorForState(getDrawableState())) {
				invalidate();
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void onDetachedFromWindow() {
		// Clears the layer before the superclass detach logic, so it is not kept alive past
		// attachment.
		setLayerType(View.LAYER_TYPE_NONE, null);
		super.onDetachedFromWindow();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The helper rebuilds its shape from these dimensions.
		shapeViewHelper.updateShape(w, h);
	}

	@Override
	public void onUpdateShapeMask(int origWidth, int origHeight) {
	}

	public void drawShape(Canvas canvas) {
		shapeViewHelper.drawMask(canvas);
	}

	public void drawStroke(Canvas canvas) {
		shapeViewHelper.drawStroke(canvas);
	}

	@NonNull
	@Override
	public ShapeAppearanceModel getShapeAppearanceModel() {
		return shapeViewHelper.shapeAppearance;
	}

	@Override
	public void setShapeAppearanceModel(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
		shapeViewHelper.setShapeAppearance(shapeAppearanceModel);
	}

	@FloatRange(from = 0.0, to = 1.0)
	public float getShapeInterpolation() {
		return shapeViewHelper.interpolation;
	}

	public void setShapeInterpolation(@FloatRange(from = 0.0, to = 1.0) float interpolation) {
		shapeViewHelper.setInterpolation(interpolation);
	}

	@Nullable
	public ColorStateList getStrokeColor() {
		return shapeViewHelper.strokeColor;
	}

	public void setStrokeColor(@Nullable ColorStateList strokeColor) {
		shapeViewHelper.setStrokeColor(strokeColor);
	}

	public void setStrokeColorResource(@ColorRes int strokeColorResourceId) {
		setStrokeColor(AppCompatResources.getColorStateList(getContext(), strokeColorResourceId));
	}

	@Dimension
	public float getStrokeWidth() {
		return shapeViewHelper.strokeWidth;
	}

	public void setStrokeWidth(@Dimension float strokeWidth) {
		shapeViewHelper.setStrokeWidth(strokeWidth);
	}

	public void setStrokeWidthResource(@DimenRes int strokeWidthResourceId) {
		// The resource is converted to an integer pixel size before it reaches the float setter,
		// so fractional dimensions are rounded.
		setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthResourceId));
	}
}
