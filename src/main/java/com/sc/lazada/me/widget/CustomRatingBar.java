/*
 * A horizontal row of star ImageViews whose fill shows a float rating. The constructor reads size,
 * spacing, count, drawables and step mode from XML attributes and builds starCount stars with
 * click handlers. It then calls setStar with the initial value. setStar repaints the stars and
 * notifies the OnRatingChangeListener. Each click handler works out the new rating from the tapped
 * child's index and the current starStep. The drawable, size and step-mode setters store their
 * value without repainting the stars already built.
 */
package com.sc.lazada.me.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sc.lazada.R;
import com.microsoft.clarity.gf.DimensionUtil;

import java.math.BigDecimal;

public class CustomRatingBar extends LinearLayout {

    private float starImageSize;//star图标的宽高
    private float starPadding;//star图标之间的间距
    private float starStep;//当前的星数
    private int starCount;//总星数
    private Drawable starEmptyDrawable;//空star图标
    private Drawable starFillDrawable;//实心star图标
    private Drawable starHalfDrawable;//半个star图标
    private StepSize stepSize;//最小滑动单位
    private boolean mClickable;//滑动是否可用

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomRatingBar);
        // getDimension returns the default unchanged, so when the attributes are absent the
        // fallbacks are 20 and 10 raw pixels.
        starImageSize = typedArray.getDimension(R.styleable.CustomRatingBar_starImageSize, 20);
        starPadding = typedArray.getDimension(R.styleable.CustomRatingBar_starPadding, 10);
        starStep = typedArray.getFloat(R.styleable.CustomRatingBar_starStep, 0.0f);
        // fromStep maps the attribute value 0 to Half and 1 to Full. Any other integer makes this
        // constructor throw IllegalArgumentException.
        stepSize = StepSize.fromStep(typedArray.getInt(R.styleable.CustomRatingBar_stepSize, 1));
        starCount = typedArray.getInteger(R.styleable.CustomRatingBar_starCount, 5);
        starEmptyDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starEmpty);
        starFillDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starFill);
        starHalfDrawable = typedArray.getDrawable(R.styleable.CustomRatingBar_starHalf);
        mClickable = typedArray.getBoolean(R.styleable.CustomRatingBar_clickable, true);
        typedArray.recycle();

        for (int i = 0; i < starCount; i++) {
            final ImageView starImageView = getStarImageView();
            starImageView.setImageDrawable(starEmptyDrawable);
            starImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickable) {
                        // starIndex becomes the index of the last star that is at least partly
                        // filled. For a rating of 3.5 it is 3, the half star. For 3.0 the
                        // fractional part, taken from the float's decimal string through
                        // BigDecimal, is 0, so starIndex drops to 2.
                        int starIndex = (int) starStep;
                        BigDecimal bigDecimal = new BigDecimal(Float.toString(starStep));
                        float x = bigDecimal.subtract(new BigDecimal(Integer.toString((int) starStep))).floatValue();
                        if (x == 0) {
                            starIndex--;
                        }
                        // A tap to the right of the last filled star fills up to and including the
                        // tapped star. With 2.0 shown, tapping index 4 sets 5.
                        if (indexOfChild(v) > starIndex) {
                            setStar(indexOfChild(v) + 1);
                        } else if (indexOfChild(v) == starIndex) {
                            // In Full mode, a tap on the last filled star changes nothing.
                            if (stepSize == StepSize.Full) {
                                return;
                            }

                            // In Half mode, the last filled star toggles. If it currently shows
                            // the half drawable (compared by constant state), it becomes full;
                            // otherwise it becomes half. With 3.0 shown, tapping index 2 gives
                            // 2.5, and tapping it again gives 3.
                            if (starImageView.getDrawable().getCurrent().getConstantState().equals(starHalfDrawable
                                    .getConstantState())) {
                                setStar(indexOfChild(v) + 1);
                            } else {
                                setStar(indexOfChild(v) + 0.5f);
                            }

                        } else {
                            // A tap to the left of the last filled star makes the rating end at
                            // the tapped star. With 4.5 shown, tapping index 1 sets 2.
                            setStar(indexOfChild(v) + 1f);
                        }
                    }
                }
            });
            addView(starImageView);
        }

        // Paints the initial rating. onRatingChangeListener is still null at this point, so no
        // callback fires.
        setStar(starStep);
    }


    /**
     * @return 构建star图标
     */
    private ImageView getStarImageView() {
        ImageView starImageView = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(Math.round(starImageSize), Math.round(starImageSize));
        layoutParams.setMargins(0, 0, Math.round(starPadding), 0);
        starImageView.setLayoutParams(layoutParams);
        starImageView.setAdjustViewBounds(true);
        starImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        starImageView.setImageDrawable(starEmptyDrawable);
        starImageView.setMinimumWidth(10);
        starImageView.setMaxHeight(10);
        starImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        starImageView.setPadding(DimensionUtil.dpToPx(getContext(), 5),
                DimensionUtil.dpToPx(getContext(), 5), DimensionUtil.dpToPx(getContext(), 5),
                DimensionUtil.dpToPx(getContext(), 5));
        return starImageView;
    }

    /**
     * 设置star当前星数及滑动的步长
     *
     * @param star
     */
    public void setStar(float star) {
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChange(star);
        }

        starStep = star;
        int starInt = (int) starStep;
        BigDecimal bigDecimal = new BigDecimal(Float.toString(star));
        float x = bigDecimal.subtract(new BigDecimal(Integer.toString(starInt))).floatValue();
        for (int i = 0; i < starInt; i++) {
            ImageView starImageView = (ImageView) getChildAt(i);
            starImageView.setImageDrawable(starFillDrawable);
        }

        for (int i = starInt; i < starCount; i++) {
            ImageView starImageView = (ImageView) getChildAt(i);
            starImageView.setImageDrawable(starEmptyDrawable);
        }

        if (x > 0) {
            ImageView starImageView = (ImageView) getChildAt(starInt);
            starImageView.setImageDrawable(starHalfDrawable);
        }
    }

    /**
     * 设置是否可以滑动星数，有时当前页面只需要一个展示功能，这时把他设置为false
     *
     * @param isClickable
     */
    @Override
    public void setClickable(boolean isClickable) {
        this.mClickable = isClickable;
    }

    /**
     * @param onRatingChangeListener 星数改变的回调
     */
    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * @param starEmptyDrawable 设置空图标
     */
    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
    }

    /**
     * @param starFillDrawable 设置实心图标
     */
    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
    }

    /**
     * @param starHalfDrawable 设置半圆图标
     */
    public void setStarHalfDrawable(Drawable starHalfDrawable) {
        this.starHalfDrawable = starHalfDrawable;
    }

    /**
     * @param starImageSize 设置图标大小
     */
    public void setStarImageSize(float starImageSize) {
        this.starImageSize = starImageSize;
    }

    /**
     * @param stepSize 设置最小滑动单位
     */
    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        //回调
        void onRatingChange(float RatingCount);
    }

    public enum StepSize {
        Half(0), Full(1);
        int step;

        StepSize(int step) {
            this.step = step;
        }

        /**
         * Searches the constants for a matching step code. An unknown code throws
         * IllegalArgumentException.
         */
        public static StepSize fromStep(int step) {
            for (StepSize stepSize : StepSize.values()) {
                if (stepSize.step == step) {
                    return stepSize;
                }
            }
            throw new IllegalArgumentException();
        }
    }
}
