/*
 * Draws a horizontal bar split into stepCount equal segments separated by gaps, filling as many
 * segments as the drawable level allows. onLevelChange maps the level range 0 to 10000 onto a
 * scaled step count, whole steps only in MODE_STEP and fractional in MODE_CONTINUOUS, where draw
 * clips the last segment to show the fraction. Colours come from either one ColorStateList or an
 * array of per-step lists held in StepState; updateColors resolves them for the current state into
 * mColor or mColors, which draw reads. StepState is the shareable ConstantState, and mutate gives
 * this drawable its own copy before changes.
 */
package com.global.seller.center.globalui.widget.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StepDrawable extends Drawable {
    @IntDef({MODE_CONTINUOUS, MODE_STEP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StepMode {
    }

    /**
     * The drawable's levels ranges will increase continuously.
     */
    public static final int MODE_CONTINUOUS = 0;

    /**
     * The drawable's levels ranges will increase step by step, length is stepCount.
     */
    public static final int MODE_STEP = 1;

    /**
     * Top of the platform drawable level range; a level of MAX_LEVEL fills every step.
     */
    public static final float MAX_LEVEL = 10000f;
    public final Paint mPaint;
    public StepState mState;
    /**
     * Number of filled steps derived from the level; whole in MODE_STEP, possibly fractional in
     * MODE_CONTINUOUS.
     */
    public float mScaledLevel;
    /**
     * Colour resolved from the single ColorStateList for the current state; transparent when no
     * such list is set.
     */
    public int mColor;
    /**
     * Per-step colours resolved for the current state; when non-empty, draw uses these in place of
     * mColor.
     */
    public int[] mColors;
    public boolean mMutated;
    /**
     * Drawable-wide alpha, combined with each colour's own alpha in applyAlpha.
     */
    public int mAlpha = 0xFF;

    public StepDrawable(@StepMode int mode, int stepCount) {
        this(new StepState(mode, stepCount));
    }

    public StepDrawable(StepState state) {
        mState = state;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        refreshColors();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int stepCount = mState.mStepCount;
        int gapWidth = mState.mGapWidth;
        int cornerRadius = mState.mCornerRadius;
        // Gaps are taken out first and the rest is shared equally, e.g. width 100, 4 steps and gap
        // 4 give (100 - 12) / 4 = 22 px per step.
        float stepSize = (width - (stepCount - 1) * gapWidth) / (float) stepCount;
        // Number of whole steps drawn in the loop; in continuous mode 2.5 gives 2 and the
        // remainder is drawn after the loop.
        int fillSize = (int) (mState.mMode == MODE_STEP ? mScaledLevel : Math.floor(mScaledLevel));

        float lt = bounds.left;
        int t = bounds.top;
        int b = bounds.bottom;
        boolean hasColors = mColors != null && mColors.length > 0;
        boolean hasMoreColor = false;
        // setColor resets the paint alpha to the colour's own, so applyAlpha must follow each
        // setColor.
        if (hasColors) {
            int firstColor = mColors[0];
            mPaint.setColor(firstColor);
            mPaint.setAlpha(applyAlpha(mPaint.getAlpha()));
            hasMoreColor = mColors.length > 1;
        } else {
            mPaint.setColor(mColor);
            mPaint.setAlpha(applyAlpha(mPaint.getAlpha()));
        }
        for (int i = 0; i < fillSize; ++i) {
            float rt = lt + stepSize;
            // Step i uses mColors[i] while the array has one; once it runs out, hasMoreColor turns
            // false and the remaining steps keep the last colour, e.g. two colours over four steps
            // paint steps 2 and 3 with mColors[1].
            if (i > 0 && hasMoreColor) {
                int color = mColors[i];
                mPaint.setColor(color);
                mPaint.setAlpha(applyAlpha(mPaint.getAlpha()));
                hasMoreColor = mColors.length > i + 1;
            }
            if (cornerRadius == 0) {
                canvas.drawRect(lt, t, rt, b, mPaint);
            } else {
                canvas.drawRoundRect(lt, t, rt, b, cornerRadius, cornerRadius, mPaint);
            }
            // Moves the left edge past this step and its gap.
            lt = rt + gapWidth;
        }

        // Partially filled step: draw a full step clipped to the fractional part
        if (mState.mMode != MODE_STEP && mScaledLevel > fillSize) {
            // At fillSize 0 the paint already holds the first colour, and when the colours ran out
            // the last one is kept.
            if (fillSize > 0 && hasMoreColor) {
                int color = mColors[fillSize];
                mPaint.setColor(color);
                mPaint.setAlpha(applyAlpha(mPaint.getAlpha()));
            }
            // Clip edge for the fraction, e.g. scaled level 2.5 with 22 px steps shows half of the
            // third step, 11 px; the full step is still drawn so rounded corners keep their shape.
            float clipRight = stepSize * (mScaledLevel - fillSize) + lt;
            float rt = lt + stepSize;
            // save and restore limit the clip to this one step.
            canvas.save();
            canvas.clipRect(lt, t, clipRight, b);
            if (cornerRadius == 0) {
                canvas.drawRect(lt, t, rt, b, mPaint);
            } else {
                canvas.drawRoundRect(lt, t, rt, b, cornerRadius, cornerRadius, mPaint);
            }
            canvas.restore();
        }
    }

    /**
     * Switches to a single solid colour: the state drops any per-step lists and mColors is cleared
     * so draw falls back to mColor; it redraws only when something changed.
     */
    public void setColor(@ColorInt int color) {
        mState.setColorStateList(ColorStateList.valueOf(color));
        if (mColor != color || mColors != null) {
            mColor = color;
            mColors = null;
            invalidateSelf();
        }
    }

    @NonNull
    @Override
    public ConstantState getConstantState() {
        // Records the current changing configurations before handing out the shared state.
        mState.mChangingConfigurations = getChangingConfigurations();
        return mState;
    }

    /**
     * A null list is treated as a transparent solid colour.
     */
    public void setColorStateList(ColorStateList stateList) {
        if (stateList == null) {
            setColor(0);
            return;
        }
        mState.setColorStateList(stateList);
        if (updateColors(this.getState())) {
            invalidateSelf();
        }
    }

    /**
     * Each colour is wrapped as a per-step ColorStateList and the single list is dropped, so
     * mColor resolves to transparent; a null or empty array removes the per-step colours.
     */
    public void setColors(@ColorInt int[] colors) {
        mState.setColors(colors);
        if (updateColors(this.getState())) {
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        // Reports stateful when any colour list is, so the framework delivers state changes to
        // onStateChange.
        return super.isStateful() || mState.hasStatefulColors();
    }

    public void setColorStateLists(ColorStateList[] stateLists) {
        mState.setColorStateLists(stateLists);
        if (updateColors(this.getState())) {
            invalidateSelf();
        }
    }

    public void setGapWidth(int gapWidth) {
        if (mState.mGapWidth != gapWidth) {
            mState.mGapWidth = gapWidth;
            invalidateSelf();
        }
    }

    public void setCornerRadius(int cornerRadius) {
        if (mState.mCornerRadius != cornerRadius) {
            mState.mCornerRadius = cornerRadius;
            invalidateSelf();
        }
    }

    public void setStepCount(int stepCount) {
        if (mState.mStepCount != stepCount) {
            mState.mStepCount = stepCount;
            // The scaled level depends on the step count, so it is recomputed from the current
            // level.
            onLevelChange(this.getLevel());
            invalidateSelf();
        }
    }

    public ColorStateList getColorStateList() {
        return mState.mColorStateList;
    }

    public ColorStateList[] getColorStateLists() {
        return mState.mColorStateLists;
    }

    public int getGapWidth() {
        return mState.mGapWidth;
    }

    public int getCornerRadius() {
        return mState.mCornerRadius;
    }

    public int getStepCount() {
        return mState.mStepCount;
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // Copies the state only once; after that, setters no longer affect other drawables built
        // from the same constant state.
        if (!mMutated && super.mutate() == this) {
            mState = new StepState(mState);
            refreshColors();
            mMutated = true;
        }
        return this;
    }

    /**
     * Resolves the colour lists against stateSet and returns whether any resolved colour changed.
     * A null per-step entry resolves to transparent, and places missing from a shorter old array
     * count as transparent; dropping all per-step lists reports a change whenever mColors was set.
     */
    public final boolean updateColors(@NonNull int[] stateSet) {
        boolean colorStateChange = false;
        if (mState.mColorStateList != null) {
            int newColor = mState.mColorStateList.getColorForState(stateSet, 0);
            if (mColor != newColor) {
                colorStateChange = true;
                mColor = newColor;
            }
        } else {
            colorStateChange = mColor != Color.TRANSPARENT;
            mColor = Color.TRANSPARENT;
        }

        if (mState.mColorStateLists != null && mState.mColorStateLists.length != 0) {
            int[] newColors = new int[mState.mColorStateLists.length];
            for (int i = 0; i < mState.mColorStateLists.length; i++) {
                ColorStateList stateList = mState.mColorStateLists[i];
                int newColor = stateList != null ? stateList.getColorForState(stateSet, 0) : Color.TRANSPARENT;
                int oldColor = mColors != null && i < mColors.length ? mColors[i] : Color.TRANSPARENT;
                newColors[i] = newColor;
                if (newColor != oldColor) {
                    colorStateChange = true;
                }
            }
            mColors = newColors;
        } else if (mColors != null) {
            colorStateChange = true;
            mColors = null;
        }
        return colorStateChange;
    }

    @Override
    public boolean onLevelChange(int level) {
        // E.g. level 5000 with 3 steps gives 1.5, floored to 1 in MODE_STEP; level 10000 gives
        // exactly stepCount.
        float scaledLevel = level * 1.0f / MAX_LEVEL * mState.mStepCount;
        if (mState.mMode == MODE_STEP) {
            scaledLevel = (int) Math.floor(scaledLevel);
        }
        if (mScaledLevel != scaledLevel) {
            mScaledLevel = scaledLevel;
            invalidateSelf();
        }
        return true;
    }

    @Override
    public boolean onStateChange(@NonNull int[] state) {
        // Returns true only when a resolved colour changed, which tells the framework to redraw.
        if (updateColors(state)) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        if (alpha != mAlpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    /**
     * Scales a colour alpha by mAlpha; a + (a >> 7) maps 255 to 256 so full alpha leaves the value
     * unchanged, e.g. 255 * 256 >> 8 = 255, while an mAlpha of 128 turns 255 into 255 * 129 >> 8 =
     * 128.
     */
    public final int applyAlpha(int alpha) {
        int a = mAlpha;
        return (alpha * (a + (a >> 7))) >> 8;
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public int getChangingConfigurations() {
        return super.getChangingConfigurations() | mState.getChangingConfigurations();
    }

    @Override
    public @Nullable
    ColorFilter getColorFilter() {
        return mPaint.getColorFilter();
    }

    public final void refreshColors() {
        updateColors(this.getState());
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Gaps, unfilled steps and partial fills leave transparent pixels, so the drawable reports
        // itself translucent.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Shareable configuration; drawables from newDrawable use the same instance until mutate
     * copies it.
     */
    public static class StepState extends ConstantState {
        @StepMode
        public int mMode;
        public ColorStateList mColorStateList;
        public ColorStateList[] mColorStateLists;

        public int mGapWidth;
        public int mStepCount;
        public int mCornerRadius;
        public int mChangingConfigurations;

        public StepState(@StepMode int mode, int stepCount) {
            mMode = mode;
            // Clamped to at least one step, e.g. 0 becomes 1, which keeps the per-step width
            // division in draw away from zero.
            mStepCount = Math.max(1, stepCount);
        }

        public boolean hasStatefulColors() {
            if (mColorStateList != null && mColorStateList.isStateful()) {
                return true;
            } else if (mColorStateLists != null) {
                for (ColorStateList stateList : mColorStateLists) {
                    if (stateList != null && stateList.isStateful()) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * The single list and the per-step lists exclude each other; setting one clears the other.
         */
        public void setColorStateList(@Nullable ColorStateList colorStateList) {
            mColorStateList = colorStateList;
            mColorStateLists = null;
        }

        public void setColors(@ColorInt int[] colors) {
            if (colors == null || colors.length == 0) {
                mColorStateLists = null;
            } else {
                // Reuses the existing array when its length matches.
                if (mColorStateLists == null || mColorStateLists.length != colors.length) {
                    mColorStateLists = new ColorStateList[colors.length];
                }
                for (int i = 0; i < colors.length; i++) {
                    mColorStateLists[i] = ColorStateList.valueOf(colors[i]);
                }
            }
            mColorStateList = null;
        }

        public void setColorStateLists(@Nullable ColorStateList[] colorStateLists) {
            mColorStateLists = colorStateLists;
            mColorStateList = null;
        }

        @Override
        public int getChangingConfigurations() {
            int configurations = mChangingConfigurations;
            // ColorStateList exposes changing configurations only from API 23, hence the version
            // check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (mColorStateList != null) {
                    configurations |= mColorStateList.getChangingConfigurations();
                }
                if (mColorStateLists != null) {
                    for (ColorStateList stateList : mColorStateLists) {
                        if (stateList != null) {
                            configurations |= stateList.getChangingConfigurations();
                        }
                    }
                }
            }
            return configurations;
        }

        public StepState(@NonNull StepState orig) {
            mChangingConfigurations = orig.mChangingConfigurations;
            mMode = orig.mMode;
            mStepCount = orig.mStepCount;
            mGapWidth = orig.mGapWidth;
            mCornerRadius = orig.mCornerRadius;
            mColorStateList = orig.mColorStateList;
            // The array is cloned so replacing an entry in one state does not touch the other; the
            // ColorStateList objects themselves are shared.
            if (orig.mColorStateLists != null) {
                mColorStateLists = orig.mColorStateLists.clone();
            }
        }

        @NonNull
        @Override
        public Drawable newDrawable() {
            // The new drawable shares this state object until it is mutated.
            return new StepDrawable(this);
        }
    }
}
