/*
 * Draws a slider thumb. The inherited shape drawable paints the shaped body, and a filled circle
 * in a separate color is drawn on top at the center of the bounds. Size, center color and center
 * diameter live in a ThumbDrawableState: the setters write to it, and getIntrinsicWidth,
 * getIntrinsicHeight and draw read from it. onBoundsChange records the center point that draw
 * uses, so the circle is only placed correctly once bounds have been set.
 */
package com.google.android.material.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.global.seller.center.photo.editor.AppResources;
import com.google.android.material.color.MaterialColors;

@SuppressLint("RestrictedApi")
public class ThumbDrawable extends MaterialShapeDrawable{

  /**
   * 当前颜色画笔，实际上就是拖动滑块中心的颜色
   */
  private final Paint mCurrentColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * 拖动的滑块的中心点的x坐标
   */
  private float mCenterX;

  /**
   * 拖动的滑块的中心点的y坐标
   */
  private float mCenterY;

  /**
   * Holds the color, center diameter and intrinsic size. mutate replaces it with a copy, so later
   * setter calls stop changing a state shared with other drawables built from it.
   */
  private ThumbDrawableState drawableState;



  /**
   * Create a new ThumbDrawable with a default {@link ShapeAppearanceModel}.
   */
  public ThumbDrawable() {
    this(new ShapeAppearanceModel());
  }

  /**
   * Create a new ThumbDrawable with the specified {@link ShapeAppearanceModel}.
   *
   * @param shapeAppearanceModel The {@link ShapeAppearanceModel} to define the shape of this draw.
   */
  public ThumbDrawable(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
    this(new ThumbDrawableState(shapeAppearanceModel));
  }

  /**
   * Constructor using the given ThumbDrawableState.
   *
   * @param materialShapeDrawableState {@link ThumbDrawableState} holding the shape model, the center
   *     color and the size.
   */
  public ThumbDrawable(@NonNull ThumbDrawableState materialShapeDrawableState) {
    // Only the shape model reaches the superclass; the rest of the given state is kept here in
    // drawableState.
    super(materialShapeDrawableState.mShapeDrawableState.shapeAppearanceModel);
    mCurrentColorPaint.setStyle(Paint.Style.FILL);
    // Seeds the paint from the state, so a drawable made by newDrawable starts with the stored
    // center color.
    mCurrentColorPaint.setColor(materialShapeDrawableState.mColor);

    this.drawableState = materialShapeDrawableState;
  }

  /**
   * Creates a {@link ThumbDrawable} with elevation overlay, filled with the surface color and
   * without elevation.
   */
  @NonNull
  public static ThumbDrawable createWithElevationOverlay(Context context) {
    return createWithElevationOverlay(context, 0);
  }

  /** Used to create {@link ThumbDrawable} with elevation overlay. */
  @NonNull
  public static ThumbDrawable createWithElevationOverlay(Context context, float elevation) {
    // Resolves colorSurface from the context's theme to use as the fill color.
    int surfaceColor = MaterialColors.getColor(context, AppResources.attr.colorSurface, MaterialShapeDrawable.class.getSimpleName());
    ThumbDrawable materialShapeDrawable = new ThumbDrawable();
    materialShapeDrawable.initializeElevationOverlay(context);
    materialShapeDrawable.setFillColor(ColorStateList.valueOf(surfaceColor));
    materialShapeDrawable.setElevation(elevation);
    return materialShapeDrawable;
  }

  @Override
  @NonNull
  public Drawable mutate() {
    // Gives this drawable a private copy of its state; the paint keeps its color, which equals the
    // copied mColor.
    drawableState = new ThumbDrawableState(drawableState);
    return this;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    super.draw(canvas);
    // Turns the diameter into a radius: a center size of 10 gives radius 5, drawn around the point
    // stored by onBoundsChange.
    float radius = 0.5f * drawableState.mCenterSize;
    canvas.drawCircle(mCenterX, mCenterY, radius, mCurrentColorPaint);
  }

  @Override
  public int getIntrinsicWidth() {
    // Set through setSize; stays 0 until setSize is called.
    return drawableState.mWidth;
  }

  @Override
  public int getIntrinsicHeight() {
    return drawableState.mHeight;
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // For bounds (0, 0, 40, 40) the center becomes (20, 20).
    mCenterX = bounds.centerX();
    mCenterY = bounds.centerY();
  }

  public void setCenterColorSize(int size) {
    // Skips the redraw when the size is unchanged.
    if (drawableState.mCenterSize != size) {
      drawableState.mCenterSize = size;
      invalidateSupper();
    }
  }

  /**
   * Asks the attached callback, if any, to redraw; with no callback the change only shows at the
   * next draw.
   */
  private void invalidateSupper() {
    Callback callback = getCallback();
    if (callback != null) {
      callback.invalidateDrawable(this);
    }
  }

  public void setCurrentColor(int color) {
    if (drawableState.mColor != color) {
      drawableState.mColor = color;
      // Updates both the state and the paint, so draw and any copy of the state agree.
      mCurrentColorPaint.setColor(color);
      invalidateSupper();
    }
  }

  public void setSize(int width, int height) {
    // ThumbDrawableState.setSize returns true only when width or height changed, so an unchanged
    // size triggers no redraw.
    if(drawableState.setSize(width, height)){
      invalidateSelf();
    }
  }


  /**
   * Constant state that can be shared by drawables created from it through newDrawable; it wraps a
   * MaterialShapeDrawableState for the shape model.
   */
  public static class ThumbDrawableState extends ConstantState{

    @NonNull
    private final MaterialShapeDrawableState mShapeDrawableState;
    private int mColor;

    private int mCenterSize;

    private int mWidth;

    private int mHeight;

    public boolean setSize(int width, int height) {
      if(mWidth == width && mHeight == height){
        return false;
      }
      mWidth = width;
      mHeight = height;
      return true;
    }

    /**
     * Composition constructor.
     *
     * @param shapeAppearanceModel for shape model used during construction and will be managed by
     *     the {@link ThumbDrawableState}.
     */
    public ThumbDrawableState(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
      mShapeDrawableState = new MaterialShapeDrawableState(shapeAppearanceModel, null);
    }

    /**
     * Copy constructor.
     */
    public ThumbDrawableState(@NonNull ThumbDrawableState orig) {
      // Copies the shape state through its own copy constructor and the four int fields by value.
      mShapeDrawableState = new MaterialShapeDrawableState(orig.mShapeDrawableState);
      mColor = orig.mColor;
      mCenterSize = orig.mCenterSize;
      mWidth = orig.mWidth;
      mHeight = orig.mHeight;
    }

    @Override
    public int getChangingConfigurations() {
      // Reports no configuration changes that would affect this state.
      return 0;
    }

    @Override
    @NonNull
    public Drawable newDrawable() {
      // The new drawable takes this state object itself, not a copy, so setter calls on it affect
      // every drawable sharing the state until one of them calls mutate.
      ThumbDrawable drawable = new ThumbDrawable(this);
      drawable.invalidateSelf();
      return drawable;
    }
  }





}
