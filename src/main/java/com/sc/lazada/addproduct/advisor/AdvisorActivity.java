package com.sc.lazada.addproduct.advisor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.global.seller.center.globalui.base.CommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.google.android.material.appbar.AppBarLayout;
import com.sc.lazada.addproduct.AddProductResources;
import com.sc.lazada.addproduct.adapter.ProductAdvisorPagerAdapter;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.data.model.Improvement;
import com.sc.lazada.addproduct.data.model.resp.ImprovementWithTab;
import com.sc.lazada.addproduct.databinding.AddProductActivityAdvisorBinding;
import com.sc.lazada.addproduct.mvvm.AdvisorActivityViewModel;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * The product advisor's home ("/productAdvisor/homepage"): how many products can be improved, out
 * of all, and one tab of products per problem type. The menu opens the search and the performance
 * report; a tab page that updates products changes its tab's count here.
 */
public class AdvisorActivity extends BaseAdvisorTabActivity<AddProductActivityAdvisorBinding, AdvisorActivityViewModel>
        implements AppBarHost, TabCountObservable, CoPullToRefreshView.OnRefreshHandler, StateView.OnStateClickListener {

    public static final int MENU_SEARCH = 1;
    public static final int MENU_REPORT = 2;

    public final List<OnOffsetChangedListener> offsetListeners = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithViewBinding(AddProductActivityAdvisorBinding.inflate(getLayoutInflater()));
        setTitle(AddProductResources.string.add_product_advisor_title);
        setSupportActionBar(binding.toolbar);
        binding.viewPager.setAdapter(new ProductAdvisorPagerAdapter(this, new ArrayList<>()));
        binding.tabLayout.setupWithViewPager2(binding.viewPager);
        binding.refreshView.setEnableFooter(false);
        binding.refreshView.setOnRefreshHandler(this);
        binding.stateView.setOnStateClickListener(this);
        binding.tipButton.setOnClickListener(v -> {
            AdvisorUTTrackHelper.clickTopSummaryTip();
            com.microsoft.clarity.gf.ToastHelper.showToast(this, AddProductResources.string.add_product_advisor_summary_tip);
        });
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBar, offset) -> {
            // The pages stand below the app bar, so only the pulled refresh header moves their bottom
            // (and the batch button pinned to it) off the screen.
            for (OnOffsetChangedListener listener : new ArrayList<>(offsetListeners)) {
                listener.onOffsetChanged(appBar, offset, binding.refreshView, binding.refreshView.getCurrentPos());
            }
        });
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new CommonInfoObserver(this));
        viewModel.observeImprovement().observe(this, this::showImprovement);
        viewModel.observeResult().observe(this, result -> {
            binding.refreshView.setHeaderRefreshComplete("");
            if (result.success) {
                binding.stateView.hide();
            } else if (viewModel.getTabs() == null) {
                binding.stateView.showError(result.message);
            }
        });
        viewModel.loadImprovement();
    }

    public final void showImprovement(ImprovementWithTab improvementWithTab) {
        showSummary();
        ProductAdvisorPagerAdapter adapter = (ProductAdvisorPagerAdapter) binding.viewPager.getAdapter();
        adapter.setTabs(improvementWithTab.tabs);
        binding.tabLayout.updateTabs();
        if (improvementWithTab.tabs.isEmpty()) {
            binding.stateView.showEmpty(AddProductResources.string.add_product_advisor_no_improvement);
        }
    }

    public final void showSummary() {
        Improvement improvement = viewModel.getImprovement();
        int count = improvement.getDiagnosisProductCount();
        int total = improvement.getTotalProductCount();
        binding.countText.setText(String.valueOf(count));
        binding.descText.setText(getString(AddProductResources.string.add_product_advisor_count_desc, total));
        binding.chartView.setData(count, total);
    }

    @Override
    public AdvisorActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(AdvisorActivityViewModel.class);
    }

    @Override
    public ViewPager2 getViewPager() {
        return binding.viewPager;
    }

    @Override
    public void notifyDataChange() {
        notifyAllTabProductDataChange(null);
    }

    /**
     * count is the change of the tab's number, e.g. -3 when three of its products were fixed.
     */
    @Override
    public void notifyTabCountUpdate(String key, int count) {
        if (viewModel.updateTabCount(key, count) >= 0) {
            binding.tabLayout.updateTabs();
        }
    }

    @Override
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetListeners.add(listener);
    }

    @Override
    public void removeOnOffsetChangedListener(OnOffsetChangedListener listener) {
        offsetListeners.remove(listener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, MENU_SEARCH, 0, AddProductResources.string.add_product_advisor_menu_search)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.add(0, MENU_REPORT, 1, AddProductResources.string.add_product_advisor_menu_report)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == MENU_SEARCH) {
            AdvisorUTTrackHelper.clickMenuSearch();
            startActivity(new Intent(this, AdvisorSearchActivity.class));
            return true;
        }
        if (item.getItemId() == MENU_REPORT) {
            AdvisorUTTrackHelper.clickMenuReport();
            startActivity(new Intent(this, AdvisorPerformanceActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean canPullDown() {
        return true;
    }

    @Override
    public boolean canPullUp() {
        return false;
    }

    @Override
    public void onPullDown() {
        viewModel.loadImprovement();
    }

    @Override
    public void onPullUp() {
    }

    @Override
    public void onStateActionClick(@NonNull View view, int state) {
        viewModel.loadImprovement();
    }

    @Override
    public String getUTPageName() {
        return AdvisorUTTrackHelper.PAGE_ADVISOR_HOMEPAGE;
    }

    @Override
    public String getUTSpm() {
        return AdvisorUTTrackHelper.ADVISOR_HOMEPAGE_SPM;
    }
}
