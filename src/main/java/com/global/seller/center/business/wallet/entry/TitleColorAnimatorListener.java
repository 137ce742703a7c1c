/*
 * Second half of the title fade. When the 255-to-127 fade from startTitleAnimation ends, this
 * listener starts a 300 ms linear fade from alpha 127 back to 255. TitleColorUpdateListener reads
 * this listener's fields to pick the title shown during that fade.
 */
package com.global.seller.center.business.wallet.entry;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class TitleColorAnimatorListener implements Animator.AnimatorListener {
    public final WalletFinanceFragment fragment;
    /**
     * True when the filter bar has just been pinned; it selects transactionTitle, otherwise
     * financeTitle.
     */
    public final boolean showTransactionTitle;
    public final String transactionTitle;
    public final String financeTitle;

    public TitleColorAnimatorListener(WalletFinanceFragment fragment, boolean showTransactionTitle,
                                      String transactionTitle, String financeTitle) {
        this.fragment = fragment;
        this.showTransactionTitle = showTransactionTitle;
        this.transactionTitle = transactionTitle;
        this.financeTitle = financeTitle;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel. A first fade stopped because the activity is finishing
        // still starts this one, which then cancels itself on its first update.
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(127, 255);
        valueAnimator2.setDuration(300);
        valueAnimator2.setInterpolator(new LinearInterpolator());
        valueAnimator2.addUpdateListener(new TitleColorUpdateListener(this, valueAnimator2));
        valueAnimator2.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
