/*
 * Lays out children in one horizontal row where each visible child after the first overlaps the
 * previous one by gapSize minus gapPadding pixels. Measuring sums child widths less these overlaps
 * into totalWidth, and layout reads that field to align the row by horizontal gravity, so a
 * measure pass must run before layout. When gapSize is positive, children are drawn into an
 * offscreen layer. Before each child, a circle is erased from what is already drawn, cutting the
 * earlier child back around the later one. Vertical position comes from each child's
 * layout_gravity, or else from the container's vertical gravity.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import com.sc.lazada.R;

public class StackAvatarLayout extends ViewGroup {
    /**
     * Defaults to start and top; setGravity fills in whichever axis is missing.
     */
    public int gravity = Gravity.START | Gravity.TOP;
    /**
     * Row width in pixels from the last measure, including horizontal padding; layoutChildren uses
     * it to align the row.
     */
    public int totalWidth;
    /**
     * Overlap between neighbours before gapPadding is taken off; a positive value also switches on
     * the cut-out drawing.
     */
    public int gapSize;
    /**
     * Gives back part of the overlap and shifts each cut-out circle left by the same amount,
     * leaving a visible gap about this wide beside each later child.
     */
    public int gapPadding;

    public Paint paint;

    public StackAvatarLayout(Context context) {
        this(context, null);
    }

    public StackAvatarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StackAvatarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StackAvatarLayout, defStyleAttr, 0);

        // -1 means the attribute is absent, which keeps the start/top default.
        int index = a.getInt(R.styleable.StackAvatarLayout_android_gravity, -1);
        if (index >= 0) {
            setGravity(index);
        }

        gapSize = a.getDimensionPixelSize(R.styleable.StackAvatarLayout_stack_gap, 0);

        gapPadding = a.getDimensionPixelSize(R.styleable.StackAvatarLayout_stack_gapPadding, 0);

        a.recycle();
    }


    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's own params are accepted; other types are converted by
        // generateLayoutParams, which keeps margins when present and leaves gravity unset.
        return p instanceof LayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) p);
        } else {
            return new LayoutParams(p);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureStack(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (gapSize > 0) { // draw as a group
            // The offscreen layer limits the DST_OUT erasing in drawChild to the children's own
            // pixels; without it the circles would also clear whatever was drawn behind this view.
            canvas.saveLayer(0f, 0f, getWidth(), getHeight(), null);
            super.dispatchDraw(canvas);
            canvas.restore();
        } else {
            super.dispatchDraw(canvas);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (gapSize > 0) {
            // Created once and then reused; DST_OUT with an opaque fill clears the destination
            // pixels under the circle.
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.FILL);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }

            // The circle has the child's size and is centred on the child but moved left by
            // gapPadding, so it clears the earlier child's pixels just past this child's left
            // edge. Example: a 40px-wide child at left 30 with gapPadding 2 gives cx 48 and r
            // 19.5.
            float cx = (child.getLeft() + child.getRight()) / 2f - gapPadding;
            float cy = (child.getTop() + child.getBottom()) / 2f;
            float r = (child.getWidth() - 1) / 2f; // slightly smaller than the child to avoid cutting its outer edge

            canvas.drawCircle(cx, cy, r, paint);
        }

        // The child is drawn after the cut, covering the cleared area except the strip left by the
        // shift.
        return super.drawChild(canvas, child, drawingTime);
    }

    /**
     * Makes one pass over the visible children, then records its own size, and then remeasures
     * match_parent children against that final height.
     */
    public void measureStack(int widthMeasureSpec, int heightMeasureSpec) {
        totalWidth = 0;
        int count = getChildCount();
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean needsMeasureMatchParentChildren = false;

        int childState = 0;
        int maxChildHeight = 0;
        int alternativeMaxHeight = 0;
        boolean isMatchParentHeight = true;
        boolean exactlyMeasureWidth = widthMode == MeasureSpec.EXACTLY;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                // each child after the first visible one overlaps the previous one
                if (hasVisibleChildBefore(i)) {
                    // Example: three 40px children with no margins, gapSize 12 and gapPadding 2
                    // overlap by 10 each, giving 40 + 30 + 30 = 100 before padding.
                    totalWidth -= gapSize - gapPadding;
                }

                // Passing totalWidth as the used width shrinks the width available to this child
                // by the space the earlier children already take.
                measureChildWithMargins(child, widthMeasureSpec, totalWidth, heightMeasureSpec, 0);

                int childWidth = child.getMeasuredWidth();
                if (exactlyMeasureWidth) {
                    totalWidth += childWidth + lp.leftMargin + lp.rightMargin;
                } else {
                    totalWidth = Math.max(totalWidth, totalWidth + childWidth + lp.leftMargin + lp.rightMargin);
                }

                // A match_parent child cannot set the height unless that height is exact, so it is
                // remeasured once the container's height is known.
                boolean matchHeightLocally = heightMode != MeasureSpec.EXACTLY
                        && lp.height == LayoutParams.MATCH_PARENT;
                if (matchHeightLocally) {
                    needsMeasureMatchParentChildren = true;
                }

                final int margin = lp.topMargin + lp.bottomMargin;
                final int childHeight = child.getMeasuredHeight() + margin;
                childState = combineMeasuredStates(childState, child.getMeasuredState());
                maxChildHeight = Math.max(maxChildHeight, childHeight);

                isMatchParentHeight = isMatchParentHeight && lp.height == LayoutParams.MATCH_PARENT;

                // For such children only the margins count toward the wrap height, so their
                // provisional measured height does not inflate it.
                alternativeMaxHeight = Math.max(alternativeMaxHeight, matchHeightLocally ? margin : childHeight);
            }
        }


        totalWidth += getPaddingLeft() + getPaddingRight();

        int width = Math.max(totalWidth, getSuggestedMinimumWidth());

        // Uses the tallest child when every child is match_parent or the height is fixed, and
        // otherwise the height that ignores provisional match_parent sizes. With no visible
        // children, isMatchParentHeight stays true and the result is just padding or the minimum
        // height.
        int maxHeight = isMatchParentHeight || heightMode == MeasureSpec.EXACTLY ? maxChildHeight : alternativeMaxHeight;
        maxHeight += getPaddingTop() + getPaddingBottom();
        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());

        // Child measure-state bits are merged into the width, and the height state is shifted into
        // its own bit position as the View measure-state convention requires.
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0) | (childState & MEASURED_STATE_MASK),
                resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT));

        if (needsMeasureMatchParentChildren) {
            remeasureMatchParentChildren(count, widthMeasureSpec);
        }
    }

    /**
     * Must run after setMeasuredDimension, because it reads getMeasuredHeight to build the exact
     * height spec.
     */
    public final void remeasureMatchParentChildren(int count, int widthMeasureSpec) {
        int parentHeight = getMeasuredHeight();
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.height == LayoutParams.MATCH_PARENT) {
                    // Pins the params width to the measured width for the remeasure so that only
                    // the height changes; the original params value is put back afterwards.
                    final int width = lp.width;

                    // Temporarily force children to reuse their old measured sizes
                    lp.width = child.getMeasuredWidth();

                    // Remeasure with new dimensions
                    measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);

                    lp.width = width; // restore old width
                }
            }
        }
    }

    /**
     * Relies on totalWidth from the last measure, which already includes the horizontal padding.
     */
    public void layoutChildren(int left, int top, int right, int bottom) {
        final boolean isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        final int paddingTop = getPaddingTop();
        final int paddingBottom = bottom - top - getPaddingBottom();
        final int childSpace = bottom - top - paddingTop - getPaddingBottom();
        final int count = getChildCount();
        int gravity = this.gravity;

        final int layoutVerticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

        int offsetX;
        // Start and end gravity are resolved to left or right for the current layout direction.
        switch (GravityCompat.getAbsoluteGravity(gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK,
                ViewCompat.getLayoutDirection(this))) {
            case Gravity.RIGHT:
                // Example: with a view width of 200, paddingLeft 8 and totalWidth 100, offsetX is
                // 8 + 200 - 100 = 108.
                offsetX = getPaddingLeft() + right - left - totalWidth;
                break;
            case Gravity.CENTER_HORIZONTAL:
                offsetX = getPaddingLeft() + (right - left - totalWidth) / 2;
                break;
            default: // Gravity.LEFT:
                offsetX = getPaddingLeft();
        }

        int start;
        int dir;
        boolean placedChild = false;
        // In RTL, children are walked from last to first, so the first child ends up rightmost
        // while positions still grow from left to right.
        if (isRtl) {
            start = count - 1;
            dir = -1;
        } else {
            start = 0;
            dir = 1;
        }

        for (int i = 0; i < count; i++) {
            int childIndex = start + dir * i;
            View child = getChildAt(childIndex);

            if (child.getVisibility() != GONE) {
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();
                LayoutParams lp = (LayoutParams) child.getLayoutParams();

                int childGravity = lp.gravity;
                // -1 means no layout_gravity was set, so the container's vertical gravity applies.
                if (childGravity < 0) {
                    childGravity = layoutVerticalGravity;
                }

                int childTop;
                switch (childGravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.TOP:
                        childTop = paddingTop + lp.topMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = paddingBottom - childHeight - lp.bottomMargin;
                        break;
                    case Gravity.CENTER_VERTICAL:
                        childTop = paddingTop
                                + ((childSpace - childHeight) / 2) + lp.topMargin - lp.bottomMargin;
                        break;
                    default:
                        childTop = paddingTop;
                }

                // each child after the first visible one overlaps the previous one
                if (placedChild) {
                    // Mirrors the overlap subtracted during measuring, so positions follow the
                    // same spacing that produced totalWidth.
                    offsetX -= gapSize - gapPadding;
                }

                int newPos = offsetX + lp.leftMargin;

                layoutChild(child, newPos, childTop, childWidth, childHeight);
                placedChild = true;

                offsetX = newPos + (childWidth + lp.rightMargin);
            }
        }
    }

    /**
     * Scans backwards for any visible child; index 0 has nothing before it. Because measuring
     * calls this for every child, the cost grows with the square of the child count.
     */
    public boolean hasVisibleChildBefore(int index) {
        if (index == 0) {
            return false;
        }

        for (int i = index - 1; i >= 0; i--) {
            if (getChildAt(i).getVisibility() != View.GONE) {
                return true;
            }
        }
        return false;
    }

    public int getGapPadding() {
        return gapPadding;
    }

    /**
     * A changed value requests a new measure and layout, since both widths and positions depend on
     * it.
     */
    public void setGapPadding(int gapPadding) {
        if (this.gapPadding != gapPadding) {
            this.gapPadding = gapPadding;
            requestLayout();
        }
    }

    public int getGapSize() {
        return gapSize;
    }

    public void setGapSize(int gapSize) {
        if (this.gapSize != gapSize) {
            this.gapSize = gapSize;
            requestLayout();
        }
    }

    public int getGravity() {
        return this.gravity;
    }

    public void setGravity(int gravity) {
        if (this.gravity != gravity) {
            // A missing horizontal part becomes start and a missing vertical part becomes top; the
            // equality check above compares the raw value before these are added.
            if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.START;
            }

            if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
                gravity |= Gravity.TOP;
            }

            this.gravity = gravity;

            requestLayout();
        }
    }

    /**
     * Places the child at the given origin using its measured width and height.
     */
    public final void layoutChild(View child, int left, int top, int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    public static class LayoutParams extends MarginLayoutParams {

        /**
         * -1 marks that no layout_gravity was set.
         */
        public int gravity = -1;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            // Reads layout_gravity, leaving -1 when the attribute is absent.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.StackAvatarLayout_Layout);
            gravity = a.getInt(R.styleable.StackAvatarLayout_Layout_android_layout_gravity, -1);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
