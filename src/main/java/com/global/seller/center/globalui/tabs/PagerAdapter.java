package com.global.seller.center.globalui.tabs;

/**
 * A pager adapter that names its pages, for the tabs over them.
 */
public interface PagerAdapter {
    CharSequence getPageTitle(int position);
}
