/*
 * Scroller whose startScroll stretches or shrinks every requested duration by a settable factor;
 * AutoScrollViewPager installs it in place of ViewPager's scroller and switches the factor between
 * automatic and swiped moves.
 */
package com.global.seller.center.globalui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

class CustomDurationScroller extends Scroller {
    private float scrollFactor = 1.0f;

    public CustomDurationScroller(Context context) {
        super(context);
    }
    public CustomDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }
    public CustomDurationScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public void setScrollDurationFactor(float scrollFactor) {
        this.scrollFactor = scrollFactor;
    }

    // 按 scrollFactor 调整滚动时长
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int, e.g. 250 ms at factor 0.5 gives 125.
        super.startScroll(startX, startY, dx, dy, (int)(duration * scrollFactor));
    }
}
