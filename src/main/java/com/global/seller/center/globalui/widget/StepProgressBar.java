/*
 * Draws a ProgressBar as stepCount separate segments. The constructor reads the style attributes
 * and builds a background StepDrawable and a progress StepDrawable with the same mode, count, gap
 * and corner radius. It stacks them in a LayerDrawable under the ids ProgressBar uses to find its
 * layers. Each step is worth max divided by stepCount in progress, so reaching step stepCount
 * means full progress. The count, margin and radius setters update both drawables, while each
 * color setter touches only one.
 */
package com.global.seller.center.globalui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.global.seller.center.globalui.widget.drawable.StepDrawable;

/**
 * 将进度条分成 n 步，便于显示。
 * n 可以设置，默认为 1。
 * 走到第 n 步时为 100%。
 */
public class StepProgressBar extends ProgressBar {

    /**
     * The highest Drawable level; the background drawable is set to it so every segment of the
     * track is drawn in full.
     */
    private static final int MAX_LEVEL = 10000;

    private static final String TAG = "StepProgressBar";

    @NonNull
    private final StepDrawable mProgressDrawable;
    @NonNull
    private final StepDrawable mBackgroundDrawable;

    private int mStepCount;
    private int mRadius;
    private int mMargin;

    public StepProgressBar(Context context) {
        this(context, null);
    }

    public StepProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, com.sc.lazada.R.attr.stepProgressBarStyle);
    }

    public StepProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, com.sc.lazada.R.style.Widget_Oblaren_StepProgressBar);
    }

    public StepProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, com.sc.lazada.R.styleable.StepProgressBar,
                defStyleAttr, defStyleRes);

        int mode = a.getInt(com.sc.lazada.R.styleable.StepProgressBar_stepMode, 0);
        // Clamped to at least 1, so getProgressPerStep has a positive divisor from the start.
        mStepCount = Math.max(1, a.getInt(com.sc.lazada.R.styleable.StepProgressBar_stepCount, 1));
        // -1 means the attribute is absent; only a value of 0 or more overrides the styled
        // progress at the end of the constructor.
        float step = a.getFloat(com.sc.lazada.R.styleable.StepProgressBar_step, -1F);

        final ColorStateList[] multiColors;

        // A comma-separated list of color resource names. It is set on the progress drawable and
        // takes precedence over stepProgressColor whenever it yields at least one entry.
        if (a.hasValue(com.sc.lazada.R.styleable.StepProgressBar_stepProgressColors)) {
            String colorNames = a.getString(com.sc.lazada.R.styleable.StepProgressBar_stepProgressColors);
            multiColors = parseColors(context, colorNames);
        } else {
            multiColors = null;
        }

        ColorStateList progressColors = a.getColorStateList(com.sc.lazada.R.styleable.StepProgressBar_stepProgressColor);
        ColorStateList backgroundColors = a.getColorStateList(com.sc.lazada.R.styleable.StepProgressBar_stepBackgroundColor);

        mMargin = a.getDimensionPixelSize(com.sc.lazada.R.styleable.StepProgressBar_stepMargin, 0);
        mRadius = a.getDimensionPixelSize(com.sc.lazada.R.styleable.StepProgressBar_stepRadius, 0);

        a.recycle();

        mBackgroundDrawable = new StepDrawable(mode, mStepCount);
        mBackgroundDrawable.setLevel(MAX_LEVEL);
        mBackgroundDrawable.setColorStateList(backgroundColors);
        mBackgroundDrawable.setGapWidth(mMargin);
        mBackgroundDrawable.setCornerRadius(mRadius);

        mProgressDrawable = new StepDrawable(mode, mStepCount);
        if (multiColors != null && multiColors.length > 0) {
            mProgressDrawable.setColorStateLists(multiColors);
        } else {
            mProgressDrawable.setColorStateList(progressColors);
        }
        mProgressDrawable.setGapWidth(mMargin);
        mProgressDrawable.setCornerRadius(mRadius);

        LayerDrawable drawable = createProgressDrawable(mBackgroundDrawable, mProgressDrawable);
        setProgressDrawable(drawable);
        // The same layer stack also serves as the indeterminate drawable.
        setIndeterminateDrawable(drawable);

        if (step >= 0) {
            setStep(step);
        } else {
            setProgress(getProgress());
        }
    }

    @SuppressLint("RtlHardcoded")
    private LayerDrawable createProgressDrawable(StepDrawable backgroundDrawable, StepDrawable progressDrawable) {
        // The middle layer is a fully transparent ClipDrawable under the secondaryProgress id, so
        // any secondary progress value draws nothing.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{
                backgroundDrawable,
                // 占位
                new ClipDrawable(new ColorDrawable(Color.TRANSPARENT), Gravity.LEFT, ClipDrawable.HORIZONTAL),
                progressDrawable
        });
        drawable.setId(0, android.R.id.background);
        drawable.setId(1, android.R.id.secondaryProgress);
        drawable.setId(2, android.R.id.progress);
        return drawable;
    }

    /**
     * Progress covered by one step. With max 100 and 4 steps each step is 25, so getStep turns
     * progress 50 into 2.0.
     */
    private float getProgressPerStep() {
        if (mStepCount > 0) {
            return getMax() * 1F / mStepCount;
        }
        return 1F;
    }

    public float getStep() {
        return getProgress() / getProgressPerStep();
    }

    public ColorStateList getStepBackgroundColor() {
        return mBackgroundDrawable.getColorStateList();
    }

    public int getStepCount() {
        return mStepCount;
    }

    public int getStepMargin() {
        return mMargin;
    }

    public ColorStateList getStepProgressColor() {
        return mProgressDrawable.getColorStateList();
    }

    public ColorStateList[] getStepProgressColors() {
        return mProgressDrawable.getColorStateLists();
    }

    public int getStepRadius() {
        return mRadius;
    }

    public void setStep(float step) {
        // Rounded up, so a whole step never falls short of its segment: max 100 with 3 steps gives
        // 34 for step 1, while max 100 with 5 steps gives exactly 40 for step 2.
        int progress = (int) Math.ceil(step * getProgressPerStep());
        setProgress(progress);
    }

    public void setStepBackgroundColor(@ColorInt int color) {
        mBackgroundDrawable.setColor(color);
    }

    public void setStepBackgroundColor(ColorStateList colors) {
        mBackgroundDrawable.setColorStateList(colors);
    }

    /**
     * Only the segmentation changes, not the progress value, so the reported step shifts. At
     * progress 50 of max 100, two steps give getStep 1.0 and four steps give 2.0. Zero, negative
     * and unchanged counts are ignored.
     */
    public void setStepCount(int step) {
        if (step <= 0 || step == mStepCount) {
            return;
        }

        mStepCount = step;

        mProgressDrawable.setStepCount(step);
        mBackgroundDrawable.setStepCount(step);
    }

    /**
     * Both drawables get the same gap, so background and progress segments line up.
     */
    public void setStepMargin(int margin) {
        if (mMargin == margin) {
            return;
        }

        mMargin = margin;

        mProgressDrawable.setGapWidth(margin);
        mBackgroundDrawable.setGapWidth(margin);
    }

    public void setStepProgressColor(@ColorInt int color) {
        mProgressDrawable.setColor(color);
    }

    public void setStepProgressColor(ColorStateList colors) {
        mProgressDrawable.setColorStateList(colors);
    }

    public void setStepProgressColors(@ColorInt @NonNull int... colors) {
        mProgressDrawable.setColors(colors);
    }

    public void setStepProgressColors(@NonNull ColorStateList... colors) {
        mProgressDrawable.setColorStateLists(colors);
    }

    /**
     * Resolves each resource id to a ColorStateList with the view's context, keeping the argument
     * order, and then hands the list to the progress drawable.
     */
    public void setStepProgressColorResources(@ColorRes @NonNull int... colors) {
        ColorStateList[] colorStateLists = new ColorStateList[colors.length];
        Context context = getContext();
        for (int i = 0; i < colors.length; ++i) {
            colorStateLists[i] = ContextCompat.getColorStateList(context, colors[i]);
        }
        mProgressDrawable.setColorStateLists(colorStateLists);
    }

    public void setStepRadius(int radius) {
        if (mRadius == radius) {
            return;
        }

        mRadius = radius;

        mProgressDrawable.setCornerRadius(radius);
        mBackgroundDrawable.setCornerRadius(radius);
    }

    @Override
    public synchronized void setMax(int max) {
        // Non-positive maxima are ignored, which keeps the per-step progress positive for the
        // division in getStep.
        if (max <= 0) {
            return;
        }
        super.setMax(max);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
    }

    @SuppressLint("DiscouragedApi")
    private static ColorStateList[] parseColors(Context context, String colorNames) {
        if (colorNames == null || colorNames.isEmpty()) {
            return null;
        }
        String[] names = colorNames.split(",");
        ColorStateList[] multiColors = new ColorStateList[names.length];

        ColorStateList defaultColor = ColorStateList.valueOf(Color.TRANSPARENT);
        for (int i = 0; i < names.length; i++) {
            String name = names[i].trim();
            try {
                int resId = context.getResources().getIdentifier(name, "color", context.getPackageName());
                defaultColor = ContextCompat.getColorStateList(context, resId);
                multiColors[i] = defaultColor;
            } catch (Resources.NotFoundException exp) {
                Log.w(TAG, "not find R.color." + name);
                multiColors[i] = defaultColor;
            }
        }
        return multiColors;
    }
}
