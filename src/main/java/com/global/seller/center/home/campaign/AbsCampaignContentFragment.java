package com.global.seller.center.home.campaign;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

/**
 * Base of the pages of a campaign's detail screens (details, products, free shipping, vouchers):
 * the pager shows getTitle.
 */
public abstract class AbsCampaignContentFragment extends AbsBaseFragment {

    public CharSequence getTabTitle() {
        return null;
    }

    public CharSequence getTitle() {
        return getTabTitle();
    }

    /** A request of the page failed with this message; the pages that show it override this. */
    public void onError(String message) {
    }

    /** The free-shipping budget was changed to this value. */
    public void onBudgetChanged(String budget) {
    }
}
