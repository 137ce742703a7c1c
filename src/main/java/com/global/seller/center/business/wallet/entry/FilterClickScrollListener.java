/*
 * Handles a tap on a filter option by scrolling the finance list so the header's bottom sits at
 * the filter view's height, then opening that option's popup. The scroll is a 1000 ms linear
 * ValueAnimator moved frame by frame by ScrollAnimatorUpdateListener. FilterScrollEndListener
 * waits for the animator to end and posts FilterPopupRunnable, which calls showPopUp with the
 * tapped view's id.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.global.seller.center.business.wallet.entry.adapter.FinanceHeaderHolder;
import com.global.seller.center.business.wallet.view.OnFilterClickListener;

public class FilterClickScrollListener implements OnFilterClickListener {
    public final WalletFinanceFragment fragment;

    public FilterClickScrollListener(WalletFinanceFragment financeFragment) {
        this.fragment = financeFragment;
    }

    @Override
    public void onClick(View view) {
        // Only the first attached child is checked, because the distance is measured from the
        // header's bottom edge.
        View firstItemView = fragment.recyclerView.getChildAt(0);
        //在列表头或者Banner不可见，点击某个筛选选项框不用滚动
        if (null == firstItemView || !(firstItemView.getTag() instanceof FinanceHeaderHolder)
                || firstItemView.getBottom() < 0) {
            // A zero-length animator sends the no-scroll case through the same end listener, so
            // the popup is still posted rather than shown from here.
            ValueAnimator noScrollAnimator = ValueAnimator.ofInt(0, 0);
            noScrollAnimator.setDuration(0L);
            noScrollAnimator.addListener(new FilterScrollEndListener(this, view));
            noScrollAnimator.start();
            return;
        }
        // Example: header bottom 300 and filter view height 44 give 256 to scroll. A header that
        // is off screen skips the scroll but still opens the popup.
        int filterViewScrollDistance = firstItemView.getBottom() - fragment.filterView.getHeight();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, filterViewScrollDistance);
        valueAnimator.setDuration(1000L);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // If the update listener cancels this animator early, Android still calls onAnimationEnd,
        // so the popup opens in both cases.
        valueAnimator.addUpdateListener(new ScrollAnimatorUpdateListener(this, filterViewScrollDistance, valueAnimator));
        valueAnimator.addListener(new FilterScrollEndListener(this, view));
        valueAnimator.start();
    }

}
