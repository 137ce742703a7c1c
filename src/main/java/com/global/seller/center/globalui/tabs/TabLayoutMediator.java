package com.global.seller.center.globalui.tabs;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.ref.WeakReference;

/**
 * Link the behavior between a {@link #tabLayout} instance and a {@link #viewPager} instance.
 *
 * <p>When autoRefresh is enabled, the mediator will listen to changes to the {@link #viewPager}'s
 * adapter and update the {@link #tabLayout} accordingly. The mediator calls
 * {@link TabConfigurationStrategy#onConfigureTab(RecyclerView.Adapter, KWTabLayout.Tab, int)}
 * for each tab it creates, to allow further configuration.
 *
 * <p>If the view pager does not have an adapter (i.e. {@code viewpager.getAdapter()} returns
 * {@code null}), the mediator will throw an IllegalStateException upon calling {@link #attach()}.
 *
 * <p>Remember to call {@link #detach()} for cleanup.
 */
public class TabLayoutMediator {

    /**
     * A callback interface that must be implemented to set the text and styling of newly created
     * tabs.
     */
    public interface TabConfigurationStrategy {

        /**
         * Called to configure the tab for the given {@code position}.
         *
         * @param adapter  The adapter of the {@link ViewPager2}.
         * @param tab      The Tab to configure.
         * @param position The position in the {@link RecyclerView.Adapter}.
         */
        void onConfigureTab(RecyclerView.Adapter<?> adapter, @NonNull KWTabLayout.Tab tab, int position);
    }

    /**
     * Also the default threshold. A negative threshold means smooth scrolling, when enabled,
     * applies to any distance.
     */
    public static final int NO_POSITION = -1;

    @NonNull
    public final KWTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    public final boolean autoRefresh;
    public boolean smoothScroll;
    public final TabConfigurationStrategy configurationStrategy;

    @Nullable
    public RecyclerView.Adapter<?> adapter;
    public boolean attached;

    @Nullable
    public TabLayoutOnPageChangeCallback pageChangeCallback;
    @Nullable
    public TabSelectedHandler tabSelectedHandler;
    @Nullable
    public RecyclerView.AdapterDataObserver adapterDataObserver;

    /**
     * Only read in attach(). Changes after that reach the handler through
     * setSmoothScrollThreshold.
     */
    public int smoothScrollThreshold = NO_POSITION;

    /**
     * Creates a TabLayoutMediator instance to manage the given tab layout and view pager.
     *
     * @param tabLayout             The given TabLayout instance
     * @param viewPager             The given ViewPager2 instance
     * @param configurationStrategy A {@link TabConfigurationStrategy} to setup tab item's text
     */
    public TabLayoutMediator(@NonNull KWTabLayout tabLayout,
                             @NonNull ViewPager2 viewPager, @NonNull TabConfigurationStrategy configurationStrategy) {
        this(tabLayout, viewPager, true, configurationStrategy);
    }

    /**
     * Creates a TabLayoutMediator instance to manage the given tab layout and view pager.
     *
     * @param tabLayout             The given TabLayout instance
     * @param viewPager             The given ViewPager2 instance
     * @param autoRefresh           If true, repopulates the tabs whenever the adapter's data
     *                              changes
     * @param configurationStrategy A {@link TabConfigurationStrategy} to setup tab item's text
     */
    public TabLayoutMediator(@NonNull KWTabLayout tabLayout,
                             @NonNull ViewPager2 viewPager,
                             boolean autoRefresh,
                             @NonNull TabConfigurationStrategy configurationStrategy) {
        this(tabLayout, viewPager, autoRefresh, true, configurationStrategy);
    }

    /**
     * Creates a TabLayoutMediator instance to manage the given tab layout and view pager.
     *
     * @param tabLayout             The given TabLayout instance
     * @param viewPager             The given ViewPager2 instance
     * @param autoRefresh           If true, repopulates the tabs whenever the adapter's data
     *                              changes
     * @param smoothScroll          If true, smooth scroll to a particular position when a tab is
     *                              selected
     * @param configurationStrategy A {@link TabConfigurationStrategy} to setup tab item's text
     */
    public TabLayoutMediator(@NonNull KWTabLayout tabLayout,
                             @NonNull ViewPager2 viewPager,
                             boolean autoRefresh,
                             boolean smoothScroll,
                             @NonNull TabConfigurationStrategy configurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.autoRefresh = autoRefresh;
        this.smoothScroll = smoothScroll;
        this.configurationStrategy = configurationStrategy;
    }

    /**
     * Link the TabLayout and the ViewPager2 together. Must be called after ViewPager2 has an adapter
     * set.
     *
     * @throws IllegalStateException if TabLayoutMediator is already attached, or if ViewPager2 has no adapter
     */
    public void attach() {
        // A second attach without detach would register the callbacks and observer twice.
        if (attached) {
            throw new IllegalStateException("ViewPager2TabLayoutMediator is already attached");
        }

        adapter = viewPager.getAdapter();

        if (adapter == null) {
            throw new IllegalStateException(
                    "ViewPager2TabLayoutMediator attached before ViewPager2 has an adapter");
        }

        attached = true;

        // Add our custom OnPageChangeCallback to the ViewPager
        pageChangeCallback = new TabLayoutOnPageChangeCallback(tabLayout);
        viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // Now we'll add a tab selected listener to set ViewPager's current item
        tabSelectedHandler = new TabSelectedHandler(viewPager, smoothScroll, smoothScrollThreshold);
        tabLayout.addOnTabSelectedListener(tabSelectedHandler);

        // Without autoRefresh the tabs are built only here. Later adapter changes need
        // populateTabs or refresh.
        if (autoRefresh) {
            // Now we'll populate ourselves from the pager adapter, adding an observer if
            // autoRefresh is enabled
            adapterDataObserver = new AdapterObserver();
            adapter.registerAdapterDataObserver(adapterDataObserver);
        }

        populateTabs();

        // Now update the scroll position to match the ViewPager's current item
        tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0f, true);
    }

    /**
     * Unlink the TabLayout and the ViewPager.
     */
    public void detach() {
        // The observer exists only if attach ran with autoRefresh.
        if(autoRefresh && adapter != null){
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
            adapterDataObserver = null;
        }
        tabLayout.removeOnTabSelectedListener(tabSelectedHandler);
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        tabSelectedHandler = null;
        pageChangeCallback = null;
        // Clearing adapter and attached lets attach() be called again.
        adapter = null;
        attached = false;
    }

    /**
     * Whether the Tab selected event should trigger smooth scroll to the Tab position in
     * the ViewPager.
     *
     * @param smoothScroll to disable smooth scrolling or not
     */
    public void setSmoothScroll(boolean smoothScroll) {
        // A live handler is updated too, so the change applies without re-attaching.
        if (this.smoothScroll != smoothScroll) {
            this.smoothScroll = smoothScroll;
            if (tabSelectedHandler != null) {
                tabSelectedHandler.setSmoothScroll(smoothScroll);
            }
        }
    }

    /**
     * Whether the Tab selected event should trigger smooth scroll to the Tab position in
     * the ViewPager.
     *
     * @param smoothScrollThreshold disables smooth scrolling if this the difference between
     *                              current position and target position is above this threshold
     *                              value
     */
    public void setSmoothScrollThreshold(int smoothScrollThreshold) {
        if (this.smoothScrollThreshold != smoothScrollThreshold) {
            this.smoothScrollThreshold = smoothScrollThreshold;
            if (tabSelectedHandler != null) {
                tabSelectedHandler.setThreshold(smoothScrollThreshold);
            }
        }
    }

    public void populateTabs() {
        // Tabs are rebuilt from scratch, so any per-tab state not set by configurationStrategy is
        // lost.
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; i++) {
                KWTabLayout.Tab tab = tabLayout.newTab();
                configurationStrategy.onConfigureTab(adapter, tab, i);
                // Tabs are added unselected. The selection is decided once, after all tabs exist.
                tabLayout.addTab(tab, false);
            }
            if (adapterCount > 0) {
                // Clamps the pager position to the new tab count. For example, current item 5 with
                // 3 tabs selects tab 2.
                final int lastItem = tabLayout.getTabCount() - 1;
                final int currItem = Math.min(viewPager.getCurrentItem(), lastItem);
                if (currItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAtIndex(currItem));
                }
            }
        }
    }

    /**
     * A {@link ViewPager2.OnPageChangeCallback} class which contains the necessary calls back to the
     * provided {@link KWTabLayout} so that the tab position is kept in sync.
     *
     * <p>This class stores the provided TabLayout weakly, meaning that you can use {@link
     * ViewPager2#registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback)} without removing
     * the
     * callback and not cause a leak.
     */
    public static class TabLayoutOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {
        @NonNull
        public final WeakReference<KWTabLayout> tabLayoutRef;
        public int previousScrollState;
        public int scrollState;

        public TabLayoutOnPageChangeCallback(KWTabLayout tabLayout) {
            tabLayoutRef = new WeakReference<>(tabLayout);
            reset();
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
            // Keeps the previous state so that a settle after a drag can be told apart from a
            // settle that started from idle.
            previousScrollState = scrollState;
            scrollState = state;
        }

        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {
            KWTabLayout tabLayout = tabLayoutRef.get();
            if (tabLayout != null) {
                // The indicator follows the scroll except while settling straight from idle, as
                // after a setCurrentItem jump. In that case onPageSelected moves it.
                boolean updateIndicator =
                        scrollState != ViewPager2.SCROLL_STATE_SETTLING
                                || previousScrollState == ViewPager2.SCROLL_STATE_DRAGGING;
                // The tab text is updated unless the pager is settling straight from idle.
                boolean updateText =
                        scrollState != ViewPager2.SCROLL_STATE_SETTLING
                                || previousScrollState != ViewPager2.SCROLL_STATE_IDLE;
                tabLayout.setScrollPosition(position, positionOffset, updateIndicator, updateText);
            }
        }

        @Override
        public void onPageSelected(final int position) {
            KWTabLayout tabLayout = tabLayoutRef.get();
            // Skips the tab that is already selected and positions beyond the current tab count.
            if (tabLayout != null
                    && tabLayout.getSelectedTabPosition() != position
                    && position < tabLayout.getTabCount()) {
                // Select the tab, only updating the indicator if we're not being dragged/settled
                // (since onPageScrolled will handle that).
                boolean updateIndicator =
                        scrollState == ViewPager2.SCROLL_STATE_IDLE
                                || (scrollState == ViewPager2.SCROLL_STATE_SETTLING
                                && previousScrollState == ViewPager2.SCROLL_STATE_IDLE);
                tabLayout.selectTab(tabLayout.getTabAtIndex(position), updateIndicator);
            }
        }

        public void reset() {
            scrollState = ViewPager2.SCROLL_STATE_IDLE;
            previousScrollState = ViewPager2.SCROLL_STATE_IDLE;
        }
    }

    /**
     * A {@link KWTabLayout.OnTabSelectedListener} class which contains the necessary calls back to the
     * provided {@link ViewPager2} so that the tab position is kept in sync.
     */
    public static class TabSelectedHandler implements KWTabLayout.OnTabSelectedListener {
        public final ViewPager2 viewPager;
        public boolean smoothScroll;
        public int threshold;

        public TabSelectedHandler(ViewPager2 viewPager, boolean smoothScroll, int threshold) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
            this.threshold = threshold;
        }

        public void setSmoothScroll(boolean smoothScroll) {
            this.smoothScroll = smoothScroll;
        }

        public void setThreshold(int threshold) {
            this.threshold = threshold;
        }

        @Override
        public void onTabSelected(@NonNull KWTabLayout.Tab tab) {
            // Selecting a tab moves the pager. Whether it animates depends on smoothScroll and the
            // threshold.
            viewPager.setCurrentItem(tab.getPosition(), shouldSmoothScroll(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(KWTabLayout.Tab tab) {
            // No-op
        }

        @Override
        public void onTabReselected(KWTabLayout.Tab tab) {
            // No-op
        }

        /**
         * Example: threshold 2 and current page 1. Tab 3 scrolls smoothly (distance 2), while tab
         * 4 jumps (distance 3).
         */
        public final boolean shouldSmoothScroll(int targetTabPosition) {
            if (!smoothScroll) return false;

            if (threshold < 0) return true;

            int currentTabPosition = viewPager.getCurrentItem();
            return Math.abs(targetTabPosition - currentTabPosition) <= threshold;
        }
    }

    /**
     * Every change, whatever its range, triggers a full populateTabs.
     */
    public class AdapterObserver extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populateTabs();
        }
    }

    /**
     * 根据数据源，更新所有 Tab
     *
     * @see TabConfigurationStrategy#onConfigureTab(RecyclerView.Adapter, KWTabLayout.Tab, int)
     */
    public void refresh() {
        // Only works while attached. Unlike populateTabs, it reconfigures the existing tabs
        // without adding or removing any, so a change in item count is not reflected.
        if (adapter == null) {
            return;
        }
        int tabCount = tabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            KWTabLayout.Tab tab = tabLayout.getTabAtIndex(i);
            if (tab != null) {
                configurationStrategy.onConfigureTab(adapter, tab, i);
            }
        }
    }
}
