/*
 * Places children left to right and starts a new row when the next child would cross the right
 * padding, with configurable gaps between children and between rows. onMeasure takes its width
 * from the parent's spec and counts rows to find the height. onLayout repeats the same wrapping
 * walk to place each visible child at the top of its row. The setters only store values, so new
 * spacing shows at the next measure and layout pass.
 */
package com.global.seller.center.middleware.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class TagsFlowLayout extends ViewGroup {
    public static final int DEFAULT_HORIZONTAL_SPACING = 5;
    public static final int DEFAULT_VERTICAL_SPACING = 5;
    public static final int DEFAULT_MAX_ROWS = 2;
    /**
     * Spacing in pixels, added between neighbours and between rows; both start at 0.
     */
    public int verticalSpacing = 0;
    public int horizontalSpacing = 0;

    public TagsFlowLayout(Context context) {
        super(context);
    }

    public TagsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // The test below compares against this full width, with the right padding added on the
        // child's side.
        final int width = r - l;
        int xpos = getPaddingLeft();
        int ypos = getPaddingTop();
        int right = getPaddingRight();
        int childHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                int childw = child.getMeasuredWidth();
                int childh = child.getMeasuredHeight();
                // Example: width 200, both side paddings 10, xpos 150, child width 50 gives
                // 150+50+10 = 210 > 200, so the child starts a new row at x 10.
                if (xpos + childw + right > width) {
                    xpos = getPaddingLeft();
                    // The new row starts below the previous row's tallest child plus the vertical
                    // gap.
                    ypos += childHeight + verticalSpacing;
                    // Resets the row height to the first child of the new row, so the max below
                    // then tracks only this row.
                    childHeight = childh;
                }
                childHeight = Math.max(childh, childHeight);
                child.layout(xpos, ypos, xpos + childw, ypos + childh);
                // The gap is added after every child, so it also counts in the next child's fit
                // test.
                xpos += childw + horizontalSpacing;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children never widen the layout; the width is the size the parent's spec offers.
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        int xpos = left;
        int lineCount = 1;
        int lineHeight = 0;
        int maxHeight = 0;
        // Measure the views
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            final int childw = child.getMeasuredWidth();
            final int childh = child.getMeasuredHeight();
            maxHeight = Math.max(childh, maxHeight);
            lineHeight = Math.max(childh, lineHeight);
            // The test is strict: with width 200, right padding 10 and xpos 150 there are 40
            // pixels left, so a 40-pixel child already wraps.
            if (childw < widthSize - right - xpos) {
                xpos += childw + horizontalSpacing; // Just add it
            } else {
                lineCount++;
                lineHeight = Math.max(childh, lineHeight);
                // A wrapped child starts the new row, so xpos moves just past it and its gap.
                xpos = left + childw + horizontalSpacing;
            }
        }
        // Every row counts as tall as the tallest child overall. Tallest 30, 3 rows, spacing 5,
        // bottom padding 10 and no top padding gives 30*3+10+2*5 = 110.
        final int height = lineHeight * lineCount + top + bottom + (lineCount - 1) * verticalSpacing;
        // resolveSize keeps the computed height under UNSPECIFIED, caps it under AT_MOST and
        // replaces it under EXACTLY.
        final int heightSize = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }
}
