/*
 * Shared base for the product list screens. It creates the view model through the subclass in
 * onCreate and leaves contentBinding for the subclass to bind. Tab count refreshes are debounced
 * on a main-thread handler: each request cancels the pending run and reposts, so a burst of
 * requests ends in one viewModel.refresh. refreshTabs notifies every page fragment except an
 * excluded tab. A page that is not an observer has its tab queued in the view model instead, and
 * needUpdateProductData later consumes that entry.
 */
package com.global.seller.center.products;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.global.seller.center.middleware.ui.base.AutoHideSoftInputVBCompatActivity;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.databinding.ProductsContentAllProductsBinding;
import com.global.seller.center.products.fragments.TabObserver;
import com.global.seller.center.products.viewmodel.BaseTabProductViewModel;
import com.microsoft.clarity.gf.g;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class BaseProductActivity<T extends BaseTabProductViewModel, V extends ViewBinding> extends AutoHideSoftInputVBCompatActivity<V>
        implements TabProductDataObservable, PendingUpdateTabHost, TabCountObservable {
    public ProductsContentAllProductsBinding contentBinding;
    public T viewModel;
    /**
     * Bound to the main looper, so tabCountRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tabCountRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run that fires before onCreate has set viewModel.
            if (null != viewModel) {
                viewModel.refresh();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending count refresh so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    public abstract T createViewModel();

    public abstract List<TabItem> getTabItems();

    public void updateTabs() {
        contentBinding.tabLayout.updateTabs();
    }

    @Override
    public boolean needUpdateProductData(TabItem currentTabItem) {
        TabItem removedTabItem = viewModel.removeTabItem(currentTabItem);
        // True only when removeTabItem returns an item for this tab, that is, when an entry had
        // been queued for it.
        return null != removedTabItem;
    }

    @Override
    public void notifyAllTabProductDataChanged(TabItem excludedTabItem) {
        // The 1000 ms delay lets a burst of change reports collapse into one count refresh.
        refreshTabs(excludedTabItem, 1000L);
    }

    public void refreshTabs(TabItem excludedTabItem, long delay) {
        notifyTabCountUpdate(delay);
        List<TabItem> tabItems = getTabItems();
        if (null != tabItems && !tabItems.isEmpty()) {
            for (int index = 0; index < tabItems.size(); index++) {
                TabItem item = tabItems.get(index);
                // The excluded tab is matched by tabName rather than by identity, so the page that
                // reported the change is not notified back.
                if (null != excludedTabItem && Objects.equals(item.tabName, excludedTabItem.tabName)) {
                    continue;
                }
                // The page is looked up by list position, so this relies on getTabItems order
                // matching the pager's page order.
                Fragment pageFragment = g.d(contentBinding.viewPager, getSupportFragmentManager(), index);
                if (pageFragment instanceof TabProductDataObserver) {
                    TabProductDataObserver observer = (TabProductDataObserver) pageFragment;
                    observer.onTabProductDataChanged();
                } else {
                    // Tabs whose page is not a TabProductDataObserver, including when none is
                    // returned, are queued in the view model for needUpdateProductData to pick up.
                    viewModel.putTabItem(item);
                }
            }
        }
    }

    @Override
    public void notifyTabCountUpdate(long delay) {
        // Debounce: with a 1000 ms delay, calls at 0 ms and 500 ms lead to a single refresh at
        // 1500 ms.
        handler.removeCallbacks(tabCountRunnable);
        handler.postDelayed(tabCountRunnable, delay);
    }

    public void updateTabCounts(Map<String, Map<String, Integer>> tabCounts) {
        // An empty map returns before the tab layout is touched.
        if (tabCounts.isEmpty()) {
            return;
        }
        updateTabs();
        FragmentManager manager = getSupportFragmentManager();
        // Every attached fragment that is a TabObserver receives the whole map, not only the pager
        // pages.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof TabObserver) {
                ((TabObserver) fragment).onTabCountChanges(tabCounts);
            }
        }
    }
}
