/*
 * Moves the finance list on each frame of the filter scroll animator and cancels the animator once
 * the target distance is reached.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.ValueAnimator;

public class ScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FilterClickScrollListener clickListener;
    public final int filterViewScrollDistance;
    public final ValueAnimator valueAnimator;
    /**
     * Running total of all scrollBy amounts; for a non-negative target it never passes
     * filterViewScrollDistance.
     */
    public int scrolledDistance;
    /**
     * 上一次的动画值
     */
    public int lastValue;

    public ScrollAnimatorUpdateListener(FilterClickScrollListener clickListener, int filterViewScrollDistance, ValueAnimator valueAnimator) {
        this.clickListener = clickListener;
        this.filterViewScrollDistance = filterViewScrollDistance;
        this.valueAnimator = valueAnimator;
        this.scrolledDistance = 0;
        this.lastValue = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Each frame scrolls by the whole animated value, not its change since the last frame, so
        // the total grows fast; the final step scrolls only the remainder. Example with target
        // 256: values 10, 30, 60 and 100 add up to 200; a next value of 120 would give 320, so
        // only 56 is scrolled and the animator is cancelled.
        int value = (Integer)animation.getAnimatedValue();
        lastValue = value;
        //滚动过程
        if (scrolledDistance + value > filterViewScrollDistance) {
            //直接滚动到目标位置
            clickListener.fragment.recyclerView.scrollBy(0, filterViewScrollDistance - scrolledDistance);
            // Cancelling still ends the animator, so FilterScrollEndListener still opens the
            // popup.
            valueAnimator.cancel();
        } else {
            scrolledDistance += value;
            clickListener.fragment.recyclerView.scrollBy(0, value);
        }
    }
}
