package com.global.seller.center.home.widgets.notification;

import androidx.viewpager.widget.ViewPager;

/**
 * A page change listener that does nothing; a card overrides what it needs.
 */
public class DefaultPageChangeListenerImpl implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
