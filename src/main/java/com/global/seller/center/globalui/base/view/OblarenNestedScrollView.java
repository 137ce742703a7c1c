package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A nested scroll view that can ignore a child's request to be scrolled into view (as a focused
 * field makes), and that scrolls smoothly to bring a child to its top.
 */
public class OblarenNestedScrollView extends NestedScrollView {
    public boolean ignoreRequestChildRectangleOnScreen;

    public OblarenNestedScrollView(Context context) {
        super(context);
    }

    public OblarenNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OblarenNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIgnoreRequestChildRectangleOnScreen(boolean ignore) {
        ignoreRequestChildRectangleOnScreen = ignore;
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
        return !ignoreRequestChildRectangleOnScreen && super.requestChildRectangleOnScreen(child, rectangle, immediate);
    }

    /** Scrolls so that the child (a descendant) starts at the top. */
    public void smoothScrollToChild(View child) {
        Rect rect = new Rect();
        child.getDrawingRect(rect);
        offsetDescendantRectToMyCoords(child, rect);
        smoothScrollTo(0, rect.top);
    }
}
