/*
 * Hosts the cashback program screen: a collapsing app bar with an auto-scrolling banner carousel
 * and dot indicator, above tabbed pages, all inside a pull-to-refresh container. onCreate wires
 * the views and the view model, subscribes to loading, info and banner data, then shows loading
 * and starts the first banner load. A pull-down reloads banners and notifies the tabs; a tab whose
 * fragment can be reached as a TabDataObserver is told at once, while others are recorded with
 * addTab and later checked by needUpdateProductData. Loading display is shared with the refresh
 * header, so a header refresh suppresses the full loading view. Child pages read the app bar
 * offset and scroll range through addOnOffsetChangedListener.
 */
package com.global.seller.center.business.cashback.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.business.cashback.data.model.Banner;
import com.global.seller.center.business.cashback.databinding.CashbackActivityProgramBinding;
import com.global.seller.center.business.cashback.view.adapter.ProgramBannerAdapter;
import com.global.seller.center.business.cashback.view.adapter.ProgramPagerAdapter;
import com.global.seller.center.business.cashback.view.interfaces.AppBarHost;
import com.global.seller.center.business.cashback.view.interfaces.PendingUpdateTabHost;
import com.global.seller.center.business.cashback.view.interfaces.TabDataObservable;
import com.global.seller.center.business.cashback.view.interfaces.TabDataObserver;
import com.global.seller.center.business.cashback.view.model.TabModel;
import com.global.seller.center.business.cashback.viewmodel.ProgramActivityViewModel;
import com.global.seller.center.globalui.base.CommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.behavior.Behavior;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.microsoft.clarity.gf.g;
import com.microsoft.clarity.q9.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ProgramActivity extends ViewBindingCompatActivity<CashbackActivityProgramBinding> implements TabDataObservable, PendingUpdateTabHost, CoPullToRefreshView.OnRefreshHandler, AppBarHost {

    public ProgramActivityViewModel viewModel;

    /**
     * Handle of the current banner load, replaced on each loadData call.
     */
    public Disposable loadDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindContentView(CashbackActivityProgramBinding.inflate(getLayoutInflater()));

        setSupportActionBar(binding.toolbar);

        viewModel = new ViewModelProvider(this).get(ProgramActivityViewModel.class);

        binding.refreshView.setOnRefreshHandler(this);
        binding.bannerViewPager.setAdapter(new ProgramBannerAdapter());
        // Keeps up to two banner pages on each side of the current one laid out.
        binding.bannerViewPager.setOffscreenPageLimit(2);
        binding.dotsIndicator.setupWithViewPager(binding.bannerViewPager);
        // Auto-scroll is then stopped in onPause and restarted in onResume, so it runs only while
        // the screen is in the foreground.
        binding.autoScrollHost.attach();
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setAdapter(new ProgramPagerAdapter(this, viewModel.getTabModels()));
        binding.tabLayout.setupWithViewPager2(binding.viewPager);

        observeViewModel();

        // No header refresh is active yet, so this shows the full loading view.
        showLoading(); // 首次加载时显示Loading状态
        loadData();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.autoScrollHost.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.autoScrollHost.startAutoScroll();
    }

    @Override
    public String getUTPageName() {
        return "Page_Cashback_Homepage";
    }

    @Override
    public String getUTSpm() {
        return a.e;
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

    @Override
    public void onPullUp() {

    }

    @Override
    public boolean canPullDown() {
        // Assumes the app bar uses the custom Behavior class; the cast throws otherwise.
        Behavior behavior = (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
        if (behavior == null) {
            return false;
        }

        View scrollView = behavior.getScrollTarget();
        if (scrollView == null) {
            // With no scroll target, refresh is allowed only when the app bar is fully expanded
            // (offset 0).
            return behavior.getTopAndBottomOffset() == 0;
        }

        // Requires the content to be at its top; for example, offset -120 with the list at its top
        // and nested scroll not locked returns false.
        return !scrollView.canScrollVertically(-1)
                && (behavior.isNestedScrollLocked() || behavior.getTopAndBottomOffset() == 0);
    }

    @Override
    public void onPullDown() {
        loadData();
        // With -1, every tab whose key is not -1 goes through the fragment lookup below.
        notifyTabDataChange(-1);
    }

    @Override
    public boolean isShowLoading() {
        // Reports loading while the pull header is spinning, even when the full loading view is
        // hidden.
        return isHeaderRefreshing() || super.isShowLoading();
    }

    @Override
    public void showLoading() {
        // Avoids stacking the full loading view on top of the pull header's own indicator.
        if (isHeaderRefreshing()) {
            return;
        }

        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (isHeaderRefreshing()) {
            // Ends the header animation once the load reports it is finished.
            binding.refreshView.setHeaderRefreshComplete("");
        }
    }

    public final boolean isHeaderRefreshing() {
        // Returns false before a binding has been set.
        return binding != null && binding.refreshView.isRefreshing();
    }

    public final void loadData() {
        // Disposes any unfinished load so only the latest request's banners are delivered.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = viewModel.loadBanners();
    }

    public final void observeViewModel() {
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new CommonInfoObserver(this));
        viewModel.getBanners().observe(this, new Observer<List<Banner>>() {
            @Override
            public void onChanged(List<Banner> banners) {
                // An empty list hides the whole carousel; dots appear only for two or more
                // banners, so one banner shows the carousel without dots.
                if (banners.isEmpty()) {
                    binding.autoScrollHost.setVisibility(View.GONE);
                } else {
                    binding.autoScrollHost.setVisibility(View.VISIBLE);
                }
                binding.dotsIndicator.setVisibility(banners.size() > 1 ? View.VISIBLE : View.GONE);
                ProgramBannerAdapter adapter = (ProgramBannerAdapter) binding.bannerViewPager.getAdapter();
                if (adapter != null) {
                    adapter.setItems(banners);
                }
            }
        });
    }

    @Override
    public void notifyTabDataChange(int tabKey) {
        TabModel[] tabModels = viewModel.getTabModels();
        ViewPager2 viewPager = binding.viewPager;
        if (tabModels.length == 0) {
            return;
        }

        for (int i = 0; i < tabModels.length; i++) {
            TabModel tabModel = tabModels[i];

            // The tab whose key matches is cleared and not notified.
            if (tabModel.key == tabKey) {
                viewModel.removeTab(tabModel);
                continue;
            }

            // Fragment for position i, which may not exist or may not observe tab data.
            Fragment fragment = g.d(viewPager, getSupportFragmentManager(), i);
            if (fragment instanceof TabDataObserver) {
                viewModel.removeTab(tabModel);
                ((TabDataObserver) fragment).onTabDataChanged();
            } else {
                // The tab could not be told now, so it is recorded for a later
                // needUpdateProductData check.
                viewModel.addTab(tabModel);
            }
        }
    }

    @Override
    public boolean needUpdateProductData(int tabKey) {
        // Returns what removeTab reports for this key, clearing the record made by
        // notifyTabDataChange.
        return viewModel.removeTab(tabKey);
    }

    @Override
    public Pair<Integer, Integer> addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        binding.appBar.addOnOffsetChangedListener(listener);
        // Stays 0 when the app bar has no behavior.
        int offset = 0;

        AppBarLayout.Behavior behavior = (Behavior) ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
        if (behavior != null) {
            offset = behavior.getTopAndBottomOffset();
        }

        int scrollRange = binding.appBar.getTotalScrollRange();
        // Returns the current offset and total scroll range so a new listener has the app bar's
        // state before its first callback.
        return Pair.create(offset, scrollRange);
    }

    @Override
    public void removeOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener listener) {
        binding.appBar.removeOnOffsetChangedListener(listener);
    }

}
