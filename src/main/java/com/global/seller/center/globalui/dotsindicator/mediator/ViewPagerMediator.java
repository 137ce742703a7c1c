package com.global.seller.center.globalui.dotsindicator.mediator;

import android.database.DataSetObserver;
import android.graphics.drawable.GradientDrawable;

import androidx.viewpager.widget.ViewPager;

import com.global.seller.center.globalui.dotsindicator.BaseDotsIndicator;

/**
 * Joins a dots indicator to a ViewPager: one dot a page, following the scroll; with autoRefresh the
 * dots are made again when the adapter's pages change.
 */
public class ViewPagerMediator implements Mediator<ViewPager> {
    public final BaseDotsIndicator indicator;
    public final ViewPager viewPager;
    public final boolean autoRefresh;
    public DotConfigurationStrategy strategy;
    public boolean attached;

    public final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.setScrollPosition(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.setSelectedDotPosition(position);
        }
    };

    public androidx.viewpager.widget.PagerAdapter observedAdapter;

    public final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateDots();
        }
    };

    public ViewPagerMediator(BaseDotsIndicator indicator, ViewPager viewPager, boolean autoRefresh, DotConfigurationStrategy strategy) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.strategy = strategy;
    }

    public final void populateDots() {
        indicator.reset();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = indicator.createDot();
            dot.setColor(indicator.dotsColor);
            if (strategy != null) {
                strategy.onConfigureDot(dot, i);
            }
            indicator.addDot(dot);
        }
        indicator.setSelectedDotPosition(viewPager.getCurrentItem());
        indicator.setScrollPosition(viewPager.getCurrentItem(), 0f);
    }

    @Override
    public void attach() {
        populateDots();
        viewPager.addOnPageChangeListener(pageListener);
        if (autoRefresh && viewPager.getAdapter() != null) {
            observedAdapter = viewPager.getAdapter();
            observedAdapter.registerDataSetObserver(dataObserver);
        }
        attached = true;
    }

    @Override
    public void detach() {
        viewPager.removeOnPageChangeListener(pageListener);
        // The pager may hold a new adapter by now: the observer leaves the one it was registered with.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(dataObserver);
            observedAdapter = null;
        }
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public ViewPager getView() {
        return viewPager;
    }

    @Override
    public void setDotConfigurationStrategy(DotConfigurationStrategy strategy) {
        this.strategy = strategy;
    }
}
