/*
 * A seek bar whose track is a horizontal gradient through a fixed colour list, where the thumb
 * position maps to a colour blended between neighbouring list entries. The constructor reads
 * styled attributes, builds the gradient track and the thumb, applies the initial colour, and then
 * installs an internal seek-bar listener. That listener turns user drags into colour updates and
 * forwards every event to the caller's listener. mColor holds the current colour, and
 * setColorInternal is where it changes. A drag start saves the colour so the drag end can report
 * both the old and the new colour to onColorSelected.
 */
package com.global.seller.center.photo.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.global.seller.center.photo.editor.R2;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ThumbDrawable;
import com.microsoft.clarity.dn.a;

public class ColorSeekbar extends AppCompatSeekBar {

    /**
     * Nine opaque stops, evenly spaced along the track. The same array feeds both the gradient and
     * calculateColor, so an edit here changes both together.
     */
    private static final int[] COLORS = new int[]{
            0xff000000,
            0xffffffff,
            0xffff0000,
            0xffffff00,
            0xff00ff00,
            0xff00ffff,
            0xff0000ff,
            0xffff00ff,
            0xffff0000,
    };

    /**
     * Starts at 0. setColorInternal ignores a colour equal to this value.
     */
    private int mColor;
    /**
     * Saved in onStartTrackingTouch and paired with the final colour in onStopTrackingTouch.
     */
    private int mOldColor;
    /**
     * The caller's listener. The internal listener stays registered with the superclass and
     * forwards to this one.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener;
    private OnColorChangedListener mOnColorChangedListener;

    public ColorSeekbar(Context context) {
        this(context, null);
    }

    public ColorSeekbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R2.attr.colorSeekbarStyle);
    }

    public ColorSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values missing from the attribute set fall back to the default style. The array is
        // recycled once every value has been read.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R2.styleable.ColorSeekbar, defStyleAttr, R2.style.Widget_Oblaren_ColorSeekbar);
        int progressBackgroundDrawableHeight = a.getDimensionPixelSize(R2.styleable.ColorSeekbar_progressBackgroundDrawableHeight, 0);
        int progressBackgroundDrawableRadius = a.getDimensionPixelSize(R2.styleable.ColorSeekbar_progressBackgroundDrawableRadius, 0);
        int color = a.getColor(R2.styleable.ColorSeekbar_android_color, 0xff000000);
        int thumbElevation = a.getDimensionPixelSize(R2.styleable.ColorSeekbar_thumbElevation, 0);
        ColorStateList thumbColor = a.getColorStateList(R2.styleable.ColorSeekbar_thumbColor);
        int thumbSize = a.getDimensionPixelSize(R2.styleable.ColorSeekbar_thumbSize, 0);
        int thumbCenterColorSize = a.getDimensionPixelSize(R2.styleable.ColorSeekbar_thumbCenterColorSize, 0);
        a.recycle();

        // (9 - 1) * 100 = 800, which gives each gradient segment between two stops 100 progress
        // units.
        super.setMax((COLORS.length - 1) * 100);

        GradientDrawable backgroundDrawable = new GradientDrawable();
        // The width is 0, so the horizontal extent comes from the layer's fill gravity rather than
        // an intrinsic size.
        backgroundDrawable.setSize(0, progressBackgroundDrawableHeight);
        backgroundDrawable.setCornerRadius(progressBackgroundDrawableRadius);
        backgroundDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        backgroundDrawable.setColors(COLORS);
        LayerDrawable progressDrawable;
        // setLayerGravity exists only from API 23. Below that, the drawable is built as class a
        // without the gravity call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable});
            progressDrawable.setLayerGravity(0, Gravity.FILL_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            progressDrawable = new a(new Drawable[]{backgroundDrawable});
        }
        // Only a background layer exists, so the whole gradient shows at any progress and no
        // filled segment is drawn.
        progressDrawable.setId(0, android.R.id.background);
        // This calls the superclass directly because this class's own setProgressDrawable and
        // setThumb ignore their argument.
        super.setProgressDrawable(progressDrawable);

        ThumbDrawable thumbDrawable = ThumbDrawable.createWithElevationOverlay(context, thumbElevation);
        thumbDrawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        thumbDrawable.setFillColor(thumbColor);
        thumbDrawable.setSize(thumbSize, thumbSize);
        // A half-size relative corner on a square thumb makes it a circle.
        thumbDrawable.setCornerSize(new RelativeCornerSize(0.5f));
        thumbDrawable.setCenterColorSize(thumbCenterColorSize);
        super.setThumb(thumbDrawable);

        setColor(color);
        // Called separately because setColorInternal skips the thumb refresh when the colour
        // equals mColor, for example an initial colour of 0.
        refreshThumb(color);

        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setColor moves progress with fromUser false. Skipping it here keeps the exact
                // colour instead of replacing it with an interpolated one.
                if (fromUser) {
                    setColorInternal(calculateColor(progress), true);
                }
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mOldColor = getColor();
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStartTrackingTouch(seekBar);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int newColor = getColor();
                if (mOnColorChangedListener != null) {
                    mOnColorChangedListener.onColorSelected(mOldColor, newColor);
                }
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onStopTrackingTouch(seekBar);
                }
            }
        });
    }

    /**
     * Linear interpolation rounded to an int. For example, s = 0, e = 255 and p = 0.5 give 0 +
     * round(127.5) = 128.
     */
    private int ave(int s, int e, float p) {
        return s + Math.round(p * (e - s));
    }

    /**
     * Converts progress to an RGB colour. For example, with progress 150 of 800: value = 0.1875,
     * times 8 = 1.5, so idx = 1 and p = 0.5, which gives the midpoint of COLORS[1] and COLORS[2].
     * Alpha is always 255.
     */
    private int calculateColor(float progress) {
        float step = 1f;
        int max = getMax();
        // A negative progress wraps around by one full max.
        if (progress < 0) {
            progress += max;
        }
        float value = (progress / (float) max);
        if (value <= 0.0) {
            return COLORS[0];
        }
        // Returning early here keeps idx + 1 inside the array when value reaches 1.
        if (value >= 1.0) {
            return COLORS[COLORS.length - 1];
        }

        value *= (COLORS.length - 1);
        int idx = (int) value;
        float p = (value - idx) / step;
        int c0 = COLORS[idx];
        int c1 = COLORS[idx + 1];
        int r = ave(Color.red(c0), Color.red(c1), p);
        int g = ave(Color.green(c0), Color.green(c1), p);
        int b = ave(Color.blue(c0), Color.blue(c1), p);
        return Color.argb(255, r, g, b);
    }

    /**
     * Hue fills a span of max - 2 * part, and saturation and brightness each add up to one part.
     * With max 800 and part 100, the HSV values (0, 1, 1) give 0 + 100 + 100 = 200. The result is
     * truncated toward zero.
     */
    private int colorToProgress(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        int max = getMax();
        float part = max / (float) (COLORS.length - 1);
        float progress = hsv[0] / 360.0f * (max - 2 * part) + hsv[1] * part + hsv[2] * part;
        return (int) progress;
    }

    private synchronized void refreshThumb(int color) {
        ThumbDrawable thumb = getColorThumbDrawable();
        if (thumb != null) {
            thumb.setCurrentColor(color);
        }
    }

    public synchronized int getColor() {
        return mColor;
    }

    /**
     * Returns the first layer when it is a GradientDrawable, otherwise null. The track setters
     * below do nothing when null is returned.
     */
    public GradientDrawable getColorProgressBackgroundDrawable() {
        Drawable backgroundDrawable = super.getProgressDrawable();
        if (backgroundDrawable instanceof LayerDrawable) {
            backgroundDrawable = ((LayerDrawable) backgroundDrawable).getDrawable(0);
        }
        if (backgroundDrawable instanceof GradientDrawable) {
            return (GradientDrawable) backgroundDrawable;
        } else {
            return null;
        }
    }

    public ThumbDrawable getColorThumbDrawable() {
        Drawable thumb = super.getThumb();
        if (thumb instanceof ThumbDrawable) {
            return (ThumbDrawable) thumb;
        } else {
            return null;
        }
    }

    @Deprecated
    @Override
    public synchronized int getProgress() {
        return super.getProgress();
    }

    /**
     * Notifies only the "not finished" callback. onColorSelected is reached only from
     * onStopTrackingTouch.
     */
    public void onColorChanged(int newColor) {
        if (mOnColorChangedListener != null) {
            mOnColorChangedListener.onColorChanged(newColor);
        }
    }

    /**
     * Moves the thumb without calling onColorChanged, because fromUser is false. The internal
     * listener still forwards onProgressChanged to the caller.
     */
    public synchronized void setColor(int color) {
        super.setProgress(colorToProgress(color));
        setColorInternal(color, false);
    }

    /**
     * Returns true only when the colour actually changes. A duplicate colour leaves the thumb and
     * listeners untouched.
     */
    public synchronized boolean setColorInternal(int color, boolean fromUser) {
        if (color == mColor) {
            return false;
        } else {
            mColor = color;
            refreshThumb(color);
            if (fromUser) {
                onColorChanged(color);
            }
            return true;
        }
    }

    @Deprecated
    @Override
    public synchronized void setProgress(int progress) {
        // The superclass clamps progress to 0..800, so the clamped value is read back before it is
        // converted. The resulting change is reported as user-originated.
        super.setProgress(progress);
        setColorInternal(calculateColor(super.getProgress()), true);
    }

    @Deprecated
    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        // Replacing the superclass listener would stop colour tracking, so the caller's listener
        // is only stored and receives forwarded events.
        mOnSeekBarChangeListener = listener;
    }

    /**
     * Ignores replacements so the gradient track stays in place and
     * getColorProgressBackgroundDrawable keeps finding it.
     */
    @Deprecated
    @Override
    public void setProgressDrawable(Drawable d) {
    }

    /**
     * Ignores replacements so getColorThumbDrawable keeps returning the ThumbDrawable built in the
     * constructor.
     */
    @Deprecated
    @Override
    public void setThumb(Drawable thumb) {
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        mOnColorChangedListener = l;
    }

    public void setProgressBackgroundDrawableHeight(int height) {
        GradientDrawable backgroundDrawable = getColorProgressBackgroundDrawable();
        if (backgroundDrawable != null) {
            // The width stays 0, so the layer gravity still controls the horizontal size.
            backgroundDrawable.setSize(0, height);
        }
    }

    public void setProgressBackgroundDrawableRadius(int radius) {
        GradientDrawable backgroundDrawable = getColorProgressBackgroundDrawable();
        if (backgroundDrawable != null) {
            backgroundDrawable.setCornerRadius(radius);
        }
    }

    public void setThumbColor(ColorStateList fillColor) {
        MaterialShapeDrawable thumbDrawable = getColorThumbDrawable();
        if (thumbDrawable != null) {
            thumbDrawable.setFillColor(fillColor);
        }
    }

    public void setThumbElevation(int elevation) {
        MaterialShapeDrawable thumbDrawable = getColorThumbDrawable();
        if (thumbDrawable != null) {
            thumbDrawable.setElevation(elevation);
        }
    }

    public void setThumbSize(int size) {
        ThumbDrawable thumbDrawable = getColorThumbDrawable();
        if (thumbDrawable != null) {
            thumbDrawable.setSize(size, size);
        }
    }

    /**
     * onColorChanged fires on each user-driven colour change during a drag or through setProgress.
     * onColorSelected fires once when a drag ends.
     */
    public interface OnColorChangedListener {
        /**
         * Called when color changed (that may be not finished)
         */
        void onColorChanged(int color);

        /**
         * Called when color changed finished
         */
        default void onColorSelected(int oldColor, int newColor) {
        }
    }
}
