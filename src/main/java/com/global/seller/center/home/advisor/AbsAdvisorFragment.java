package com.global.seller.center.home.advisor;

import com.global.seller.center.middleware.ui.base.AbsBaseFragment;

/**
 * Base of the business advisor pages: each names its page title; the pager shows getTitle.
 */
public abstract class AbsAdvisorFragment extends AbsBaseFragment {

    public CharSequence getPageTitle() {
        return null;
    }

    public CharSequence getTitle() {
        return getPageTitle();
    }

    /** Selects a sub tab of the page by name; pages without sub tabs ignore it. */
    public void setSubTab(String subTab) {
    }

    /** A keyword searched on the page; pages with a search override it. */
    public void onSearchKeyword(String content) {
    }
}
