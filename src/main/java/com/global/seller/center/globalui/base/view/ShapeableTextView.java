/*
 * Material text view that draws a helper-managed shape mask and stroke over its own content. The
 * context is wrapped with MaterialThemeOverlay before the superclass sees it, and the helper is
 * then built from the wrapped context. Unlike the layouts, the mask and stroke are drawn in onDraw
 * after the text, since this is not a container. Size and drawable-state changes go to the helper.
 * The shape and stroke accessors forward to it, and a hardware layer is held while the view is
 * attached.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.Dimension;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class ShapeableTextView extends MaterialTextView implements Shapeable, ShapeViewHelper.Callback {

	/**
	 * Shared shape and stroke state read by the drawing and accessor methods below.
	 */
	protected final ShapeViewHelper shapeViewHelper;

	public ShapeableTextView(Context context) {
		// The single-argument form passes 0 as defStyleAttr, so no default style attribute applies
		// unless attrs supply one.
		this(context, null, 0);
	}

	public ShapeableTextView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShapeableTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
		// Switches to the overlay-wrapped context so the helper reads attributes with the same
		// theme the superclass used.
		context = getContext();

		shapeViewHelper = new ShapeViewHelper(this, this, context, attrs, 0, defStyleAttr);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// Null during the superclass constructor, which can trigger drawable-state updates before
		// this field is set.
		if (shapeViewHelper != null) {
			if (shapeViewHelper.updateColorForState(getDrawableState())) {
				invalidate();
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The hardware layer is kept only while the view is attached.
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void onDetachedFromWindow() {
		setLayerType(View.LAYER_TYPE_NONE, null);
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		// The text is drawn first, then masked, then outlined, so the stroke is never clipped by
		// the mask.
		super.onDraw(canvas);
		drawShape(canvas);
		drawStroke(canvas);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Passes the new bounds to the helper.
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
		// Rounds the dimension resource to whole pixels before applying it as the stroke width.
		setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthResourceId));
	}
}
