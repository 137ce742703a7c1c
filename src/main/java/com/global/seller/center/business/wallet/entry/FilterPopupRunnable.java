/*
 * Opens the filter popup for the tapped option by passing that view's id to the fragment's
 * filterView; FilterScrollEndListener posts it once the scroll animator ends.
 */
package com.global.seller.center.business.wallet.entry;

public class FilterPopupRunnable implements Runnable {
    public final FilterScrollEndListener scrollEndListener;

    public FilterPopupRunnable(FilterScrollEndListener scrollEndListener) {
        this.scrollEndListener = scrollEndListener;
    }

    @Override
    public void run() {
        scrollEndListener.clickListener.fragment.filterView.showPopUp(scrollEndListener.view.getId());
    }
}
