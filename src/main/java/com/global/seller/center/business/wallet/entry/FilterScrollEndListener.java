/*
 * Waits for the filter scroll animator to finish, then queues the popup. Only onAnimationEnd acts;
 * it builds a FilterPopupRunnable from this listener's clickListener and tapped view.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.Animator;
import android.view.View;

public class FilterScrollEndListener implements Animator.AnimatorListener {
    public final FilterClickScrollListener clickListener;
    public final View view;

    public FilterScrollEndListener(FilterClickScrollListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Posting to filterView runs the popup on a later main-thread pass, not inside the
        // animator callback; a cancelled animator also reaches here.
        clickListener.fragment.filterView.post(new FilterPopupRunnable(this));
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
