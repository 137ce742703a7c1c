/*
 * Draws a row of GradientDrawable dots as a pager position indicator. The dots are drawn directly
 * on the canvas, not as child views. onMeasure sizes each dot and computes totalWidth, and
 * onLayout then uses totalWidth and gravity to place the dots left to right. setScrollPosition
 * turns pager scroll callbacks into updateSelection calls, which remember the last position and
 * offset and hand the current and next dot to the subclass's animateDotTransition. A Mediator
 * created by setupWithViewPager connects a ViewPager or ViewPager2 and receives the current dot
 * configuration strategy.
 */
package com.global.seller.center.globalui.dotsindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.dotsindicator.mediator.Mediator;
import com.global.seller.center.globalui.dotsindicator.mediator.ViewPager2Mediator;
import com.global.seller.center.globalui.dotsindicator.mediator.ViewPagerMediator;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDotsIndicator extends View {

    /**
     * Marks "no position yet" in the position fields and "no explicit radius" in cornerRadiusAttr.
     */
    public static final int NO_VALUE = -1;

    public final List<GradientDrawable> dots = new ArrayList<>();

    public ColorStateList dotsColor;
    public int dotsSize;

    /**
     * The radius as configured, negative when unset; cornerRadius holds the resolved value
     * actually applied to the dots.
     */
    public int cornerRadiusAttr;
    public int cornerRadius;

    public int dotsSpacing;

    public int gravity;

    public int selectedPosition = NO_VALUE;
    public int scrollPosition = NO_VALUE;
    public int currentPosition = NO_VALUE;
    /**
     * Together with currentPosition, lets updateSelection skip repeated calls with the same
     * position and offset.
     */
    public float currentPositionOffset = NO_VALUE;

    public Mediator.DotConfigurationStrategy dotConfigurationStrategy;
    public Mediator<?> mediator;

    /**
     * Computed in onMeasure, padding included, and read by onLayout for END and centered
     * placement.
     */
    public int totalWidth;

    public BaseDotsIndicator(Context context) {
        this(context, null);
    }

    public BaseDotsIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseDotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseDotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray attributes =
                getContext()
                        .obtainStyledAttributes(
                                attrs, com.sc.lazada.R.styleable.BaseDotsIndicator, defStyleAttr, defStyleRes);

        int gravity =
                attributes.getInt(
                        com.sc.lazada.R.styleable.BaseDotsIndicator_android_gravity, Gravity.CENTER);
        dotsColor = attributes.getColorStateList(com.sc.lazada.R.styleable.BaseDotsIndicator_dotsColor);
        // The field's default is 0, so a dot has no size unless the attribute or setDotsSize
        // supplies one.
        dotsSize = attributes.getDimensionPixelSize(com.sc.lazada.R.styleable.BaseDotsIndicator_dotsSize, dotsSize);
        cornerRadiusAttr =
                attributes.getLayoutDimension(com.sc.lazada.R.styleable.BaseDotsIndicator_dotsCornerRadius, NO_VALUE);
        dotsSpacing = attributes.getDimensionPixelSize(com.sc.lazada.R.styleable.BaseDotsIndicator_dotsSpacing, dotsSpacing);

        attributes.recycle();

        setGravity(gravity);

        // Without an explicit radius, dots get half their size, so 12px dots get a 6px radius and
        // render as circles.
        cornerRadius = cornerRadiusAttr >= 0 ? cornerRadiusAttr : (dotsSize / 2);
    }

    /**
     * The selected entry comes first because a ColorStateList uses the first matching state set,
     * and EMPTY_STATE_SET matches every state.
     */
    public static ColorStateList createColorStateList(int inactive, int active) {
        return new ColorStateList(
                new int[][]{View.SELECTED_STATE_SET, View.EMPTY_STATE_SET},
                new int[]{active, inactive});
    }

    public int getDotCount() {
        return dots.size();
    }

    public void addDot(GradientDrawable view) {
        dots.add(view);
        requestLayout();
    }

    @Nullable
    public final GradientDrawable getDot(int index) {
        // Returns null outside the list, which updateSelection relies on when it asks for position
        // + 1 past the last dot.
        return index >= 0 && index < dots.size() ? dots.get(index) : null;
    }

    public GradientDrawable createDot() {
        return new GradientDrawable();
    }

    /**
     * Reads the size onMeasure set on the dot, so layout depends on measure having run. Returns
     * the left edge for the next dot. For example, left 0, width 10 and spacing 6 give 16.
     */
    public int layoutDot(int i, int left, int top) {
        GradientDrawable dot = dots.get(i);
        int width = dot.getIntrinsicWidth();
        int height = dot.getIntrinsicHeight();

        dot.setCornerRadius(cornerRadius);
        setDotBounds(dot, left, top, width, height);

        return left + width + dotsSpacing;
    }

    public void setDotBounds(GradientDrawable dot, int left, int top, int width, int height) {
        dot.setBounds(left, top, left + width, top + height);
    }

    public int getSelectedDotPosition() {
        return selectedPosition;
    }

    public void setSelectedDotPosition(int position) {
        if (this.selectedPosition != position) {
            this.selectedPosition = position;
        }
    }

    /**
     * Forgets the animated position so the next updateSelection is not skipped as a repeat, and
     * removes all dots.
     */
    public void reset() {
        currentPosition = NO_VALUE;
        currentPositionOffset = NO_VALUE;
        dots.clear();
        requestLayout();
    }

    public abstract void animateDotTransition(@Nullable GradientDrawable currentDot, @Nullable GradientDrawable nextDot, float positionOffset, boolean forceUpdate);

    /**
     * Returns true only when a dot pair was handed to animateDotTransition. If the current dot is
     * missing the offset is forced to 1, and if the next dot is missing it is forced to 0. For
     * example, with 3 dots, position 2 and offset 0.4 there is no dot 3, so dot 2 is drawn at
     * offset 0.
     */
    public final boolean updateSelection(int position, float offset, boolean forceUpdate) {
        if (position == currentPosition && offset == currentPositionOffset) {
            return false;
        }

        GradientDrawable currentDot = getDot(position);
        GradientDrawable nextDot = getDot(position + 1);

        if (currentDot == null && nextDot == null) {
            return false;
        }

        if (currentDot == null) {
            offset = 1.0F;
        } else if (nextDot == null) {
            offset = 0.0F;
        }

        currentPosition = position;
        currentPositionOffset = offset;

        animateDotTransition(currentDot, nextDot, offset, forceUpdate);

        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Drawable dot : dots) {
            dot.draw(canvas);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int parentTop = getPaddingTop();
        int parentBottom = bottom - top - getPaddingBottom();
        // The height left between top and bottom padding, used to center the dots vertically.
        int parentHeight = bottom - top - parentTop - getPaddingBottom();

        int dotsCount = dots.size();

        int startX;
        int startY;

        // Only END and CENTER_HORIZONTAL move the dots; anything else starts at the left padding.
        switch (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            case Gravity.LEFT:
            default:
                startX = getPaddingLeft();
                break;
            case Gravity.END:
                startX = getPaddingLeft() + (right - left) - totalWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                startX = getPaddingLeft() + ((right - left) - totalWidth) / 2;
                break;
        }

        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                // For example, a 30px-high view with no padding and 10px dots gives startY 10.
                startY = parentTop + (parentHeight - dotsSize) / 2;
                break;
            case Gravity.BOTTOM:
                startY = parentBottom - dotsSize;
                break;
            case Gravity.TOP:
            default:
                startY = parentTop;
                break;
        }

        for (int i = 0; i < dotsCount; i++) {
            startX = layoutDot(i, startX, startY);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        int dotsCount = dots.size();

        // For example, no padding, 4 dots of 10px and 6px spacing give 40 + 18 = 58.
        totalWidth = (getPaddingLeft() + getPaddingRight())
                + (dotsSize * dotsCount)
                + (dotsSpacing * (dotsCount - 1));

        for (int i = 0; i < dotsCount; i++) {
            GradientDrawable dot = dots.get(i);
            // Sets the intrinsic size that layoutDot later reads as the dot's width and height.
            dot.setSize(dotsSize, dotsSize);
        }

        width = Math.max(getSuggestedMinimumWidth(), totalWidth);

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(widthSize, width);
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
        }

        height =
                Math.max(
                        getSuggestedMinimumHeight(), getPaddingTop() + dotsSize + getPaddingBottom());

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSize, height);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
        }

        setMeasuredDimension(width, height);
    }

    public void setDotConfigurationStrategy(Mediator.DotConfigurationStrategy dotConfigurationStrategy) {
        this.dotConfigurationStrategy = dotConfigurationStrategy;
        if (this.mediator != null) {
            this.mediator.setDotConfigurationStrategy(dotConfigurationStrategy);
        }
    }

    public void setDotsColor(@ColorInt int inactive, @ColorInt int active) {
        setDotsColor(createColorStateList(inactive, active));
    }

    public void setDotsColor(@ColorInt int color) {
        setDotsColor(ColorStateList.valueOf(color));
    }

    public void setDotsColor(ColorStateList colorStateList) {
        this.dotsColor = colorStateList;

        for (GradientDrawable dot : dots) {
            dot.setColor(dotsColor);
        }

        invalidate();
    }

    /**
     * Only invalidates, because the radius changes drawing and not size or position.
     */
    public void setDotsCornerRadius(int cornerRadius) {
        if (this.cornerRadiusAttr != cornerRadius) {
            this.cornerRadiusAttr = cornerRadius;
            this.cornerRadius = (cornerRadiusAttr >= 0) ? cornerRadiusAttr : (dotsSize / 2);

            for (GradientDrawable dot : dots) {
                dot.setCornerRadius(this.cornerRadius);
            }
            invalidate();
        }
    }

    public void setDotsSize(int size) {
        if (dotsSize != size) {
            dotsSize = size;
            // An explicit radius is kept; only the half-size default follows the new size.
            // Existing dots get the new radius when layoutDot runs during the requested layout.
            if (cornerRadiusAttr < 0) {
                cornerRadius = dotsSize / 2;
            }
            requestLayout();
        }
    }

    public void setDotsSpacing(int spacing) {
        if (dotsSpacing != spacing) {
            dotsSpacing = spacing;
            requestLayout();
        }
    }

    /**
     * Fills in START or TOP for any axis left empty, and relayouts only when the final value
     * differs.
     */
    public final void setGravity(int gravity) {
        if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.START;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
            gravity |= Gravity.TOP;
        }

        if (gravity != this.gravity) {
            this.gravity = gravity;
            requestLayout();
        }
    }

    /**
     * Takes a page index and a fractional offset as given by pager scroll callbacks.
     */
    public void setScrollPosition(int position, float offset) {
        int rounded = Math.round(position + offset);
        int dotsCount = dots.size();

        // Positions that round outside the dots are ignored. For example, position 0 with offset
        // -0.6 rounds to -1.
        if (rounded < 0 || rounded >= dotsCount) {
            return;
        }

        // A pager settled on the last page is shown as the transition from the second-to-last dot
        // ending at 1. For example, with 3 dots, (2, 0) becomes (1, 1).
        if (dotsCount > 1 && position == (dotsCount - 1) && offset == 0F) {
            position--;
            offset = 1F;
        }

        boolean forceUpdate = false;
        int currentScrollPosition = position;
        float currentScrollPositionOffset = offset;

        if (offset == 0) {
            // Settled while coming back from a later page: finish the previous dot instead.
            if (this.scrollPosition != NO_VALUE && this.scrollPosition < currentScrollPosition) {
                currentScrollPosition = this.scrollPosition;
                currentScrollPositionOffset = 1.0F;
            }

            this.scrollPosition = position;
        } else if (offset == 1) {
            // Moving back: with an earlier scrollPosition of 2 and now (1, 1), dot 2 is updated at
            // offset 0 instead.
            if (this.scrollPosition != NO_VALUE && this.scrollPosition > currentScrollPosition) {
                currentScrollPosition = this.scrollPosition;
                currentScrollPositionOffset = 0.0F;
            }

            this.scrollPosition = position;
        } else {
            if (this.scrollPosition != currentScrollPosition) {
                // Scrolling jumped to another page: snap the previously scrolled dot to its end state.
                if (this.scrollPosition != NO_VALUE) {
                    if (this.scrollPosition < currentScrollPosition) {
                        forceUpdate = updateSelection(this.scrollPosition, 1.0F, true);
                    } else {
                        forceUpdate = updateSelection(this.scrollPosition, 0.0F, true);
                    }
                }

                this.scrollPosition = position;
            }
        }

        // Skipped for position -1. For example, (-1, 1.0) rounds to 0 and passes the range check,
        // but has no current dot pair to update.
        if (currentScrollPosition != NO_VALUE) {
            forceUpdate |= updateSelection(currentScrollPosition, currentScrollPositionOffset, false);
        }

        // Redraws only when at least one updateSelection call actually changed a dot.
        if (forceUpdate) {
            invalidate();
        }
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {

        // An attached mediator is detached before a new one is created. A null pager just leaves
        // the indicator unbound.
        if (mediator != null && mediator.isAttached()) {
            mediator.detach();
            mediator = null;
        }

        if (viewPager != null) {
            mediator = new ViewPagerMediator(this, viewPager, autoRefresh, dotConfigurationStrategy);
            mediator.attach();
        }
    }

    public void setupWithViewPager(@Nullable ViewPager2 viewPager) {
        setupWithViewPager(viewPager, true);
    }

    public void setupWithViewPager(@Nullable ViewPager2 viewPager, boolean autoRefresh) {
        if (mediator != null && mediator.isAttached()) {
            mediator.detach();
            mediator = null;
        }

        if (viewPager != null) {
            mediator = new ViewPager2Mediator(this, viewPager, autoRefresh, dotConfigurationStrategy);
            mediator.attach();
        }
    }
}
