/*
 * Draws two triangles stacked vertically inside the bounds: the upper one points up and is painted
 * with a start color, and the lower one points down and is painted with an end color. The colors
 * come from ColorStateLists kept in a shared SortDrawableState. They are resolved into the
 * startColor and endColor fields whenever a list is set or the drawable state changes. Tint and
 * explicit color filters, alpha and an optional level-driven color blend are applied at draw time.
 * The geometry is cached in two paths, which updatePath rebuilds only after a bounds, size or
 * inset change sets pathDirty. SortDrawableState holds the shareable configuration, rescales pixel
 * values between densities, and is copied by mutate so that later edits stop affecting sibling
 * drawables.
 */
package com.global.seller.center.globalui.drawable;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.TintAwareDrawable;

@SuppressLint("RestrictedApi")
public class SortDrawable extends Drawable implements TintAwareDrawable {
  /**
   * Color and mode of the last PorterDuffColorFilter built by createPorterDuffFilter; that method
   * compares against them to decide whether the existing filter can be reused.
   */
  public int filterColor = Color.TRANSPARENT;
  public PorterDuff.Mode filterMode = PorterDuff.Mode.SRC_IN;
  /**
   * Shared configuration; drawables created from the same constant state hold the same instance
   * until mutate replaces it with a copy.
   */
  @NonNull
  public SortDrawableState state;
  /**
   * Filter from setColorFilter; tintColorFilter is the one derived from the tint list and mode.
   */
  public ColorFilter colorFilter;
  public ColorFilter tintColorFilter;
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * Drawable-wide alpha (0..255), combined with each color's own alpha through applyAlpha.
   */
  public int alpha = 255;
  public final Path startPath = new Path();
  public final Path endPath = new Path();
  /**
   * Union of both triangle paths for getOutline; created there on first use and afterwards kept in
   * step by updatePath.
   */
  public Path outlinePath;
  /**
   * Points at state.padding itself, so later writes into that Rect show up in getPadding; null
   * means the base class padding is used.
   */
  public Rect paddingRect;
  /**
   * Set once mutate has given this drawable its own state copy, so later mutate calls keep that
   * copy.
   */
  public boolean mutated;
  public boolean pathDirty = true;
  /**
   * Colors resolved from state.fillColors and state.strokeColors for the current drawable state;
   * startColor paints the upper triangle and endColor the lower one.
   */
  public int startColor;
  public int endColor;

  public SortDrawable() {    this(new SortDrawableState(), null);  }

  public SortDrawable(@NonNull SortDrawableState state, @Nullable Resources res) {
  this.state = state;
  updateFromState(res);
  }

  /**
   * Rebuilds the triangles only while pathDirty is set; otherwise the cached paths are kept as
   * they are.
   */
  public final void updatePath() {
  SortDrawableState state = this.state;
  Rect bounds = this.getBounds();
  if (pathDirty) {
    startPath.reset();
    endPath.reset();
    // Each triangle gets half of the height left after reserving state.inset as the gap between
    // them. For example, height 20 and inset 4 give 8, so the upper triangle spans top..top+8 and
    // the lower one bottom-8..bottom, with 4px between them.
    int inset = (bounds.height() - state.inset) >> 1;
    int center = bounds.centerX();
    // Upper triangle: base at top+inset, apex at the horizontal center of the top edge.
    startPath.moveTo(bounds.left, bounds.top + inset);
    startPath.lineTo(center, bounds.top);
    startPath.lineTo(bounds.right, bounds.top + inset);
    startPath.close();
    // The lower triangle mirrors it, with its apex on the bottom edge.
    endPath.moveTo(bounds.left, bounds.bottom - inset);
    endPath.lineTo(center, bounds.bottom);
    endPath.lineTo(bounds.right, bounds.bottom - inset);
    endPath.close();
    // Refreshed only if getOutline has already created the outline path.
    if (outlinePath != null) {
      outlinePath.reset();
      outlinePath.addPath(startPath);
      outlinePath.addPath(endPath);
    }
    pathDirty = false;
  }
  }
  @Override
  public void draw(@NonNull Canvas canvas) {
  Rect bounds = this.getBounds();
  // Empty bounds draw nothing and leave the paths as they were.
  if (bounds.isEmpty()) {
    return;
  }
  SortDrawableState state = this.state;
  int startColor = this.startColor;
  int endColor = this.endColor;
  // With level blending, levels 0..5000 fade the upper triangle from startColor to endColor, and
  // levels 5000..10000 then fade the lower triangle from endColor to startColor. For example,
  // level 2500 makes the upper triangle halfway between the colors, 7500 makes it fully endColor
  // with the lower one halfway, and 10000 swaps the two colors.
  if(state.levelBlend){
    int level = getLevel();
    float alpha = Math.min(1f, level/5000f);
    float startBlend = Math.max(level - 5000, 0) / 5000f;
    startColor = ColorUtils.blendARGB(this.startColor, this.endColor, alpha);
    endColor = ColorUtils.blendARGB(this.endColor, this.startColor, startBlend);
  }
  // Each color's own alpha is scaled by the drawable alpha and later set on the paint, replacing
  // the alpha carried in the color.
  int startAlpha = Color.alpha(startColor);
  int endAlpha = Color.alpha(endColor);
  int startFinal = applyAlpha(startAlpha);
  int endFinal = applyAlpha(endAlpha);
  // the explicit color filter wins over the tint filter
  ColorFilter tintColorFilter = colorFilter;
  if (tintColorFilter == null) {
    tintColorFilter = this.tintColorFilter;
  }
  paint.setDither(state.dither);
  paint.setColorFilter(tintColorFilter);
  // When a filter is active and there is no fill list, the paint color is black carrying only the
  // drawable alpha, so the filter supplies the visible color; otherwise the resolved color is
  // drawn and the filter applies on top of it.
  paint.setColor(tintColorFilter == null || state.fillColors != null ? startColor : this.alpha << 24);
  paint.setAlpha(startFinal);
  updatePath();//更新路径
  canvas.drawPath(startPath, paint);
  // Same rule for the lower triangle, keyed on the stroke list.
  paint.setColor(tintColorFilter == null || state.strokeColors != null ? endColor : this.alpha << 24);
  paint.setAlpha(endFinal);
  canvas.drawPath(endPath, paint);
  }
  @NonNull
  @Override
  public ConstantState getConstantState() {
    // Records the current changing configurations on the state before handing it out, so they
    // travel with it into newDrawable.
    this.state.changingConfigs = this.getChangingConfigurations();
    return this.state;
  }
  @Override
  public int getChangingConfigurations() {
    return super.getChangingConfigurations() | this.state.getChangingConfigurations();
    }
  @Override
  public int getIntrinsicHeight() {
    return this.state.intrinsicHeight;
      }
  @Override
  public int getIntrinsicWidth() {
    return this.state.intrinsicWidth;
      }
  @Override
  public int getOpacity() {
    // Opaque only when the drawable alpha is 255 and both resolved colors have a full alpha byte;
    // level blending and filters are not taken into account.
    return this.alpha == 255 && this.hasOpaqueColors() ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
  }
  @Override
  public int getAlpha() {
    return this.alpha;
  }
  @Nullable
  @Override
  public ColorFilter getColorFilter() {
    return this.colorFilter;
  }
  @RequiresApi(api = Build.VERSION_CODES.Q)
  @Override
  public Insets getOpticalInsets() {
    // Held as Object in the state and set to Insets only on Q and later, which matches the API
    // guard here.
    return (Insets) this.state.opticalInsets;
  }
  @Override
  public void getOutline(@NonNull Outline outline){
    int version = Build.VERSION.SDK_INT;
    int startAlpha = Color.alpha(startColor);
    int endAlpha = Color.alpha(endColor);
    // Outline alpha follows the more transparent of the two colors after applying the drawable
    // alpha; for example, color alphas 255 and 128 at drawable alpha 255 give 128/255.
    outline.setAlpha(applyAlpha(Math.min(startAlpha, endAlpha)) / 255f);
    // The paths must be current before they are copied into the outline path.
    updatePath();
    if (outlinePath == null) {
    outlinePath = new Path();
    outlinePath.addPath(startPath);
    outlinePath.addPath(endPath);
    }
    // From R any path is accepted; earlier releases take only convex paths, so a non-convex union
    // leaves the outline without a path.
    if (version >= Build.VERSION_CODES.R) {
    outline.setPath(outlinePath);
    } else if (outlinePath.isConvex()) {
    outline.setConvexPath(outlinePath);
    }
  }
  @Override
  public boolean getPadding(@NonNull Rect padding) {
    // Returns the padding set through setPaddingValues, or defers to the base class when none was
    // set.
    if (this.paddingRect != null) {
      padding.set(this.paddingRect);
      return true;
        } else {
          return super.getPadding(padding);
      }
  }
  @Override
  public boolean isStateful() {
    SortDrawableState s = this.state;
    // Stateful if any of the three color lists varies by state, which makes the framework deliver
    // state changes to onStateChange.
    return super.isStateful() || s.fillColors != null && s.fillColors.isStateful() || s.strokeColors != null && s.strokeColors.isStateful() || s.tintList != null && s.tintList.isStateful();
    }
  /**
   * Replaces both lists with single-color lists, so later state changes no longer alter either
   * color.
   */
  public void setColors(@ColorInt int startColor, @ColorInt int endColor) {
    this.state.setFillColors(ColorStateList.valueOf(startColor));
    this.startColor = startColor;
    this.state.setStrokeColors(ColorStateList.valueOf(endColor));
    this.endColor = endColor;
    this.invalidateSelf();
    }
  /**
   * A null list becomes transparent. Colors are resolved at once against the current drawable
   * state, so the next draw uses them without waiting for a state change.
   */
  public void setColorLists(@Nullable ColorStateList startColorList, @Nullable ColorStateList endColorList) {
    if(startColorList == null){
      startColorList = ColorStateList.valueOf(Color.TRANSPARENT);
      }
    if(endColorList == null){
      endColorList = ColorStateList.valueOf(Color.TRANSPARENT);
      }
      int[] state = this.getState();
      int startColor = startColorList.getColorForState(state, Color.TRANSPARENT);
      this.state.setFillColors(startColorList);
      this.startColor = startColor;
      int endColor = endColorList.getColorForState(state, Color.TRANSPARENT);
      this.state.setStrokeColors(endColorList);
      this.endColor = endColor;
      this.invalidateSelf();
  }
  /**
   * Changes the gap between the triangles; the paths are marked for rebuild because the geometry
   * depends on it.
   */
  public void setInset(int inset) {
    this.state.setInset(inset);
    this.pathDirty = true;
    this.invalidateSelf();
  }
  @NonNull
  @Override
  public Drawable mutate() {
    // Copies the state once, so later setters affect only this drawable. The copy shares the
    // ColorStateLists but gets its own padding Rect, and updateFromState repoints paddingRect and
    // re-resolves the colors and tint filter. If the base mutate returns another object, the copy
    // is skipped.
    if (!this.mutated && super.mutate() == this) {
      this.state = new SortDrawableState(this.state, null);
      this.updateFromState(null);
      this.mutated = true;
      }
      return this;
  }

  public void setPaddingValues(@Px int left, @Px int top, @Px int right, @Px int bottom) {
    // Writes into the state's Rect in place, creating it when absent, and points paddingRect at
    // it.
    if (this.state.padding == null) {
      this.state.padding = new Rect();
    }
    this.state.padding.set(left, top, right, bottom);
    this.paddingRect = this.state.padding;
    this.invalidateSelf();
  }

  @Override
  public void onBoundsChange(@NonNull Rect bounds) {
    super.onBoundsChange(bounds);
    // Only marks the paths dirty; they are rebuilt lazily on the next draw or outline request.
    pathDirty = true;
  }
  @Override
  public boolean onLevelChange(int level) {
   // Always reports a change and redraws, so the level blend in draw picks up the new level; it
   // also redraws when level blending is off.
   super.onLevelChange(level);
   invalidateSelf();
   return true;
  }
  @Override
  public boolean onStateChange(int[] state) {
    SortDrawableState s = this.state;
    boolean newState = false;
    int startColor;
    // Re-resolves each color list for the new state with 0 as the fallback, and counts a change
    // only when the resolved color differs.
    if (s.fillColors != null && this.startColor != (startColor = s.fillColors.getColorForState(state, 0))) {
      this.startColor = startColor;
      newState = true;
      }
    int endColor;
    if (s.strokeColors != null && this.endColor != (endColor = s.strokeColors.getColorForState(state, 0))) {
      this.endColor = endColor;
      newState = true;
      }
      // A tint list rebuilds the tint filter for the new state. On Q and later this is skipped if
      // no blend mode is set, and before Q if no tint mode is set. Any non-null tint list reports
      // a change even when the filter color stays the same.
      if (s.tintList != null) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
          if (s.blendMode != null) {
            this.tintColorFilter = this.createBlendFilter((BlendModeColorFilter) this.tintColorFilter, s.tintList, (BlendMode) s.blendMode);
          }
            } else if (s.tintMode != null) {
              this.tintColorFilter = this.createPorterDuffFilter((PorterDuffColorFilter) this.tintColorFilter, s.tintList, s.tintMode);
            }
            newState = true;
      }
      if(newState){
      invalidateSelf();
      return true;
      }else{
        return false;
      }
  }
  /**
   * Wraps the color in a single-color list and sets the resolved color at once; the lower
   * triangle's color is untouched.
   */
  public void setFillColor(@ColorInt int color) {
    this.state.setFillColors(ColorStateList.valueOf(color));
    this.startColor = color;
    this.invalidateSelf();
  }
  public void setFillColorList(@Nullable ColorStateList fillColor) {
    // A null list is treated as transparent.
    if(fillColor == null){
    this.setFillColor(Color.TRANSPARENT);
    }else{
      int[] state = this.getState();
      int startColor = fillColor.getColorForState(state, Color.TRANSPARENT);
      this.state.setFillColors(fillColor);
      this.startColor = startColor;
      this.invalidateSelf();
      }
  }
  /**
   * Rounds the triangle corners through a CornerPathEffect on the paint, so the paths need no
   * rebuild; a value of 0 or less removes the effect.
   */
  public void setCornerRadius(int value) {
    SortDrawableState state = this.state;
    if (state.cornerRadius != value) {
      this.state.setCornerRadius(value);
      if (value > 0) {
        this.paint.setPathEffect(new CornerPathEffect(value));
      } else {
        this.paint.setPathEffect(null);
      }
    }
  }
  /**
   * Sets the intrinsic width and height reported to layouts; -1 in the state means no intrinsic
   * size.
   */
  public void setSize(int width, int height) {
    this.state.setSize(width, height);
    this.pathDirty = true;
    this.invalidateSelf();
  }
  public void setStrokeColor(@ColorInt int color) {
     state.setStrokeColors(ColorStateList.valueOf(color));
     endColor = color;
     invalidateSelf();
  }
  @Override
  public void setAlpha(int alpha) {
  // Redraws only on an actual change; the value is applied per triangle through applyAlpha.
  if (alpha != this.alpha) {
    this.alpha = alpha;
    this.invalidateSelf();
    }
  }
  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
      if (colorFilter != this.colorFilter) {
      this.colorFilter = colorFilter;
      this.invalidateSelf();
      }
  }
  @Override
  public void setDither(boolean dither) {
  SortDrawableState state = this.state;
  // Stored in the shared state, so it affects every drawable sharing that state until mutate.
  if (dither != state.dither) {
    state.dither = dither;
    this.invalidateSelf();
    }
  }
  @RequiresApi(api = Build.VERSION_CODES.Q)
  @Override
  public void setTintBlendMode(@NonNull BlendMode blendMode) {
    // Rebuilds the blend filter from the current tint list; with no tint list, the filter becomes
    // null.
    SortDrawableState state = this.state;
    state.blendMode = blendMode;
    tintColorFilter = createBlendFilter((BlendModeColorFilter) tintColorFilter, state.tintList, blendMode);
    invalidateSelf();
  }
  @Override
  public void setTintList(@Nullable ColorStateList tint) {
    SortDrawableState state = this.state;
    state.tintList = tint;
    // Chooses the filter type by platform: BlendModeColorFilter on Q and later,
    // PorterDuffColorFilter before that. A null tint clears the filter.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
      tintColorFilter = createBlendFilter((BlendModeColorFilter) tintColorFilter, tint, (BlendMode) state.blendMode);
       } else {
        tintColorFilter = createPorterDuffFilter((PorterDuffColorFilter) tintColorFilter, tint, state.tintMode);
    }
    invalidateSelf();
  }
  @Override
  public void setTintMode(@Nullable PorterDuff.Mode tintMode){
      // On Q and later this defers to the base Drawable instead of storing tintMode; earlier
      // releases store the mode and rebuild the PorterDuff filter.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        super.setTintMode(tintMode);
      }else{
        SortDrawableState state = this.state;
        state.tintMode = tintMode;
        tintColorFilter = this.createPorterDuffFilter((PorterDuffColorFilter) this.tintColorFilter, state.tintList, tintMode);
        invalidateSelf();
      }
  }
  public void setStrokeColorList(@Nullable ColorStateList strokeColor) {
    if(strokeColor == null){
      setStrokeColor(Color.TRANSPARENT);
      }else{
        int[] state = this.getState();
        int strokeColorInt = strokeColor.getColorForState(state, Color.TRANSPARENT);
        this.state.setStrokeColors(strokeColor);
        this.endColor = strokeColorInt;
        this.invalidateSelf();
      }
  }
  /**
   * Re-derives all per-drawable values from the state and is called by the constructor and after
   * mutate. Colors fall back to 0 for unmatched states and keep their previous values when a list
   * is null; a corner radius of 0 leaves any existing path effect in place.
   */
  public final void updateFromState(Resources res) {
    SortDrawableState state = this.state;
    int[] drawableState = this.getState();
    if(state.fillColors != null){
      startColor = state.fillColors.getColorForState(drawableState, 0);
    }
    if(state.strokeColors != null){
      endColor = state.strokeColors.getColorForState(drawableState, 0);
    }
    if(state.cornerRadius > 0){
      paint.setPathEffect(new CornerPathEffect(state.cornerRadius));
    }
      paddingRect = state.padding;
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        tintColorFilter = createBlendFilter((BlendModeColorFilter) tintColorFilter, state.tintList, (BlendMode) state.blendMode);
      }else{
        tintColorFilter = createPorterDuffFilter((PorterDuffColorFilter) tintColorFilter, state.tintList, state.tintMode);
    }
  }
  /**
   * Only toggles the blend; colors are mixed at draw time from getLevel().
   */
  public void setLevelBlend(boolean levelBlend) {
    state.levelBlend = levelBlend;
    invalidateSelf();
  }
  @Nullable
  public ColorStateList getColorList() {
    // Returns only the fill list; the stroke list has no getter here.
    return state.fillColors;
  }
  @Nullable
  public ColorStateList getTintColorList() {
    return state.tintList;
  }
  public boolean isLevelBlend() {
    return state.levelBlend;
  }
  public final boolean hasOpaqueColors() {
    return isOpaqueColor(startColor) && isOpaqueColor(endColor);
  }
  /**
   * Scales a 0..255 value by the drawable alpha using shifts instead of division. alpha +
   * (alpha>>7) maps 255 to 256, so full alpha leaves the value unchanged; for example, alpha 128
   * becomes 129, and 255*129>>8 = 128.
   */
  public final int applyAlpha(int value) {
    int alpha = this.alpha;
    return value * (alpha + (alpha >> 7)) >> 8;
  }
  /**
   * True when the top (alpha) byte is 255; the mask makes the sign of the shifted int irrelevant.
   */
  public static boolean isOpaqueColor(@ColorInt int color) {
    return (color >> 24 & 255) == 255;
  }
  @RequiresApi(api = Build.VERSION_CODES.Q)
  @Nullable
  public BlendModeColorFilter createBlendFilter(BlendModeColorFilter blendModeColorFilter, ColorStateList tint, BlendMode tintMode) {
    if(tint != null && tintMode != null){
      int color = tint.getColorForState(getState(), 0);
        if (blendModeColorFilter == null || blendModeColorFilter.getColor() != color || blendModeColorFilter.getMode() != tintMode) {
          return new BlendModeColorFilter(color, tintMode);
      } else {
          return blendModeColorFilter;
        }
    }else{
      return null;
    }
  }
  @Nullable
  public PorterDuffColorFilter createPorterDuffFilter(PorterDuffColorFilter filter, ColorStateList tint, PorterDuff.Mode tintMode) {
      if(tint != null && tintMode != null){
        int color = tint.getColorForState(getState(), 0);
        if (filter == null || this.filterColor != color || this.filterMode != tintMode) {
          filterColor = color;
          filterMode = tintMode;
          filter = new PorterDuffColorFilter(color, tintMode);
        }
        return filter;
        }else{
         return null;
        }
  }
  /**
   * Configuration shared by drawables created from the same constant state; pixel values are held
   * at targetDensity, 160 by default.
   */
  public static final class SortDrawableState extends ConstantState {
    public ColorStateList fillColors;
    public ColorStateList strokeColors;
    public int cornerRadius;
    public int changingConfigs;
    public Rect padding = null;
    /**
     * -1 means no intrinsic size; rescale leaves non-positive values alone.
     */
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    /**
     * Gap in pixels between the two triangles.
     */
    public int inset;
    public boolean dither = false;
    /**
     * Held as Object and filled only on Q and later, where Insets and BlendMode exist; on older
     * releases it stays null.
     */
    public Object opticalInsets;
    public boolean levelBlend = false;
    public ColorStateList tintList = null;
    public Object blendMode;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public int targetDensity = 160;
    public SortDrawableState() {
       if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
         opticalInsets = Insets.NONE;
         blendMode = BlendMode.SRC_IN;
        }
    }
    public void setSize(int width, int height) {
       intrinsicWidth = width;
       intrinsicHeight = height;
    }
    /**
     * Rescales the stored pixel values in place when the density changes; for example, moving from
     * 160 to 320 doubles the inset and the sizes.
     */
    public void setTargetDensity(int targetDensity) {
        int oldDensity = this.targetDensity;
        if(oldDensity != targetDensity){
            this.targetDensity = targetDensity;
            this.rescale(oldDensity, targetDensity);
       }
    }
    /**
     * Optical insets, inset and intrinsic sizes are rounded and never collapse to 0, while padding
     * is truncated. A non-positive inset or size is kept as is, so -1 still means no size.
     */
    public final void rescale(int startDensity, int targetDensity){
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
        if(this.opticalInsets != Insets.NONE){
        Insets opticalInsets = (Insets)this.opticalInsets;
        this.opticalInsets = Insets.of(scaleValue(opticalInsets.left, startDensity, targetDensity, true), scaleValue(opticalInsets.top, startDensity, targetDensity, true), scaleValue(opticalInsets.right, startDensity, targetDensity, true), scaleValue(opticalInsets.bottom, startDensity, targetDensity, true));
        }
      }
      if(this.padding != null){
        this.padding.left = scaleValue(this.padding.left, startDensity, targetDensity, false);
        this.padding.top = scaleValue(this.padding.top, startDensity, targetDensity, false);
        this.padding.right = scaleValue(this.padding.right, startDensity, targetDensity, false);
        this.padding.bottom = scaleValue(this.padding.bottom, startDensity, targetDensity, false);
        }
      if(inset > 0) {
        inset = scaleValue(inset, startDensity, targetDensity, true);
        }
      if(intrinsicWidth > 0) {
        intrinsicWidth = scaleValue(intrinsicWidth, startDensity, targetDensity, true);
      }
      if(intrinsicHeight > 0) {
        intrinsicHeight = scaleValue(intrinsicHeight, startDensity, targetDensity, true);
      }
    }
    /**
     * Copies every field, giving padding its own Rect while the color lists and insets stay
     * shared, then rescales when the Resources density differs from the original's.
     */
    public SortDrawableState(@NonNull SortDrawableState orig, @Nullable Resources res) {
      this.changingConfigs = orig.changingConfigs;
      this.fillColors = orig.fillColors;
      this.strokeColors = orig.strokeColors;
      if (orig.padding != null) {
        this.padding = new Rect(orig.padding);
      }
      this.intrinsicWidth = orig.intrinsicWidth;
      this.intrinsicHeight = orig.intrinsicHeight;
      this.inset = orig.inset;
      this.dither = orig.dither;
      this.opticalInsets = orig.opticalInsets;
      this.levelBlend = orig.levelBlend;
      this.tintList = orig.tintList;
      this.blendMode = orig.blendMode;
      this.tintMode = orig.tintMode;
      this.cornerRadius = orig.cornerRadius;
      // Null Resources keep the original density, so no rescale happens.
      int density = getTargetDensity(res, orig.targetDensity);
      this.targetDensity = density;
      int origDensity = orig.targetDensity;
      if(origDensity != density) {
         this.rescale(origDensity, density);
         }
    }
    public void setInset(int inset) {
       this.inset = inset;
    }
    public void setCornerRadius(int cornerRadius) {
      this.cornerRadius = cornerRadius;
    }
    public void setFillColors(@Nullable ColorStateList fillColors) {
      this.fillColors = fillColors;
    }
    public void setStrokeColors(ColorStateList strokeColors) {
      this.strokeColors = strokeColors;
    }
    @Override
    public int getChangingConfigurations(){
      // ColorStateList.getChangingConfigurations exists from M onward, so earlier releases return
      // only the recorded flags.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
        int configs = this.changingConfigs;
        configs |= this.fillColors != null ? this.fillColors.getChangingConfigurations() : 0;
        configs |= this.strokeColors != null ? this.strokeColors.getChangingConfigurations() : 0;
        configs |= this.tintList != null ? this.tintList.getChangingConfigurations() : 0;
        return configs;
      }
        return this.changingConfigs;
    }
    @NonNull
    @Override
    public Drawable newDrawable() {
      // The new drawable shares this state.
      return new SortDrawable(this,(Resources)null);
    }
    @NonNull
    @Override
   public Drawable newDrawable(@Nullable Resources res) {
     // Reuses this state when the densities match; otherwise it builds a rescaled copy, so this
     // state keeps its own density.
     SortDrawableState state = this;
     int density = getTargetDensity(res, this.targetDensity);
     if(density != this.targetDensity){
       state = new SortDrawableState(this, res);
       }
       return new SortDrawable(state, res);
    }
  }

  public static int getTargetDensity(@Nullable Resources res, int defaultDensity) {
    // Density comes from the Resources display metrics, or the given default when there are no
    // Resources; 0 maps to 160.
    int density = res != null ? res.getDisplayMetrics().densityDpi : defaultDensity;
    return density == 0 ? 160 : density;
  }

  public static float scaleDimension(float dimension, int originalDensity, int targetDensity) {
    // Linear scale; for example, 10 at 160 going to 240 gives 15.
    return (dimension * (float)targetDensity / (float)originalDensity);
  }

  /**
   * Returns the value unchanged when it is 0 or the densities match; otherwise it scales linearly,
   * then truncates or rounds. A rounded result of 0 is pushed to 1 or -1 so a nonzero value stays
   * nonzero: 1 going from 480 to 160 gives 0.33, rounds to 0 and is returned as 1. Likewise, 3
   * going from 160 to 240 gives 4.5, which rounds to 5 or truncates to 4.
   */
  public static int scaleValue(int value, int originalDensity, int targetDensity, boolean roundValue) {
    if(value != 0 && originalDensity != targetDensity){
      float result = (float) (targetDensity * value) / originalDensity;
      if(!roundValue){
        return (int)result;
      }else{
        int finalResult = Math.round(result);
        if(finalResult == 0){
          finalResult = value > 0 ? 1 : -1;
          }
        return finalResult;
        }
      }else{
        return value;
      }
  }
}
