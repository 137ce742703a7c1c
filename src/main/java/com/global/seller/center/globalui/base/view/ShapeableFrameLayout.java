/*
 * Frame container that paints a shape mask and an outline stroke over its children. All shape,
 * stroke and interpolation state lives in one ShapeViewHelper built in the constructor, and the
 * Shapeable getters and setters only forward to it. Size changes pass the new bounds to the
 * helper, and drawable-state changes let it update colors. Each dispatchDraw paints the children
 * first, then the mask, then the stroke. A hardware layer is held only while the view is attached
 * to a window.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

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

public class ShapeableFrameLayout extends FrameLayout implements Shapeable, ShapeViewHelper.Callback {
	/**
	 * Default style resource used by every constructor that does not pass its own; the helper
	 * reads its attributes from it as well.
	 */
	private static final int DEF_STYLE_RES = R.style.Widget_Oblaren_ShapeableLayout;

	/**
	 * Single owner of the shape model, stroke color and width, and interpolation; every public
	 * accessor below reads or writes through it.
	 */
	protected final ShapeViewHelper shapeViewHelper;

	public ShapeableFrameLayout(@NonNull Context context) {
		this(context, null);
	}

	public ShapeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShapeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		this(context, attrs, defStyleAttr, DEF_STYLE_RES);
	}

	public ShapeableFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		// The view passes itself both as the view being shaped and as the Callback, so the helper
		// can call back into onUpdateShapeMask.
		shapeViewHelper = new ShapeViewHelper(this, this, context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		// Children are drawn before the mask and stroke, so the mask shapes their pixels and the
		// stroke sits on top of everything.
		super.dispatchDraw(canvas);
		drawShape(canvas);
		drawStroke(canvas);
	}

	@Override
	public void drawableStateChanged() {
		super.drawableStateChanged();
		// drawableStateChanged can run from the superclass constructor before the final field is
		// assigned, so null here means construction is still in progress.
		if (shapeViewHelper != null) {
			// Redraws only when the helper reports true for the new state set; otherwise the
			// current mask and stroke stay as drawn.
			if (shapeViewHelper.updateColorForState(getDrawableState())) {
				invalidate();
			}
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The hardware layer gives the mask and stroke drawing an offscreen layer while the view
		// is on screen.
		setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public void onDetachedFromWindow() {
		// The layer is released before the superclass detach runs, so it is not kept on a detached
		// view.
		setLayerType(View.LAYER_TYPE_NONE, null);
		super.onDetachedFromWindow();
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Pushes the new width and height into the helper; the mask and stroke are sized here, not
		// in onDraw.
		shapeViewHelper.updateShape(w, h);
	}

	/**
	 * Empty hook required by ShapeViewHelper.Callback; subclasses can override it to react to mask
	 * rebuilds.
	 */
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
		// AppCompatResources resolves the color state list against this view's context, including
		// theme-dependent colors.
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
		// getDimensionPixelSize rounds to whole pixels, so a 1.4px dimension becomes a 1px stroke.
		setStrokeWidth(getResources().getDimensionPixelSize(strokeWidthResourceId));
	}
}
