package com.global.seller.center.globalui.dotsindicator.mediator;

import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.dotsindicator.BaseDotsIndicator;
import com.global.seller.center.globalui.dotsindicator.IndicatorAdapter;

/**
 * Joins a dots indicator to a ViewPager2: one dot a page (a real item of an IndicatorAdapter),
 * following the scroll; with autoRefresh the
 * dots are made again when the adapter's items change.
 */
public class ViewPager2Mediator implements Mediator<ViewPager2> {
    public final BaseDotsIndicator indicator;
    public final ViewPager2 viewPager;
    public final boolean autoRefresh;
    public DotConfigurationStrategy strategy;
    public boolean attached;

    public final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            indicator.setScrollPosition(dotPosition(position), positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            indicator.setSelectedDotPosition(dotPosition(position));
        }
    };

    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateDots();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateDots();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateDots();
        }
    };

    public ViewPager2Mediator(BaseDotsIndicator indicator, ViewPager2 viewPager, boolean autoRefresh, DotConfigurationStrategy strategy) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.strategy = strategy;
    }

    /** The dots: one a page, or one a real item when the adapter's pages loop over them. */
    public final int dotCount() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter instanceof IndicatorAdapter) {
            return ((IndicatorAdapter) adapter).getIndicatorCount();
        }
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public final int dotPosition(int pagePosition) {
        int count = dotCount();
        return count > 0 ? pagePosition % count : pagePosition;
    }

    public final void populateDots() {
        indicator.reset();
        int count = dotCount();
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = indicator.createDot();
            dot.setColor(indicator.dotsColor);
            if (strategy != null) {
                strategy.onConfigureDot(dot, i);
            }
            indicator.addDot(dot);
        }
        indicator.setSelectedDotPosition(dotPosition(viewPager.getCurrentItem()));
        indicator.setScrollPosition(dotPosition(viewPager.getCurrentItem()), 0f);
    }

    @Override
    public void attach() {
        populateDots();
        viewPager.registerOnPageChangeCallback(pageCallback);
        if (autoRefresh && viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerAdapterDataObserver(dataObserver);
        }
        attached = true;
    }

    @Override
    public void detach() {
        viewPager.unregisterOnPageChangeCallback(pageCallback);
        if (autoRefresh && viewPager.getAdapter() != null) {
            viewPager.getAdapter().unregisterAdapterDataObserver(dataObserver);
        }
        attached = false;
    }

    @Override
    public boolean isAttached() {
        return attached;
    }

    @Override
    public ViewPager2 getView() {
        return viewPager;
    }

    @Override
    public void setDotConfigurationStrategy(DotConfigurationStrategy strategy) {
        this.strategy = strategy;
    }
}
