/*
 * Shows a pull-to-refresh screen of product performance, with a summary grid on top and a product
 * list below, both filled from AdvisorPerformanceActivityViewModel LiveData. Pull-down, pull-up
 * and the state view's retry each dispose the request held in pendingRequest before starting a new
 * loadPerformancePage call, so only the newest load stays active. observeViewModel routes the
 * results: the summary goes to the grid adapter, the list and its hasMore flag go to the list
 * adapter and footer, and a detail result opens a dialog. Loading display is tied to the refresh
 * header, so a pull does not also raise the base class loading view.
 */
package com.sc.lazada.addproduct.advisor;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SpanLayoutManager;

import com.global.seller.center.globalui.base.CommonInfoObserver;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.middleware.ui.base.ViewBindingCompatActivity;
import com.global.seller.center.middleware.ui.view.statelayout.StateView;
import com.microsoft.clarity.cm.c;
import com.microsoft.clarity.ri.UiResult;
import com.sc.lazada.addproduct.adapter.PerformanceSummaryAdapter;
import com.sc.lazada.addproduct.adapter.ProductAdvisorPerformanceAdapter;
import com.sc.lazada.addproduct.advisor.uttrack.AdvisorUTTrackHelper;
import com.sc.lazada.addproduct.data.model.ProductPerformance;
import com.sc.lazada.addproduct.data.model.resp.ListModel;
import com.sc.lazada.addproduct.data.model.resp.PerformanceResp;
import com.sc.lazada.addproduct.data.model.resp.ProductPerformanceDetail;
import com.sc.lazada.addproduct.databinding.AddProductActivityAdvisorPerformanceBinding;
import com.sc.lazada.addproduct.dialog.ProductPerformanceDetailDialog;
import com.sc.lazada.addproduct.mvvm.AdvisorPerformanceActivityViewModel;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AdvisorPerformanceActivity extends ViewBindingCompatActivity<AddProductActivityAdvisorPerformanceBinding>
        implements CoPullToRefreshView.OnRefreshHandler, StateView.OnStateClickListener, ProductAdvisorPerformanceAdapter.OnClickListener {

    /**
     * Created in onCreate before the first load; every load method and observer reads it.
     */
    public AdvisorPerformanceActivityViewModel viewModel;

    /**
     * Handle of the most recent page load. Each load entry point disposes it if it is still
     * running before replacing it, so an earlier load is cancelled rather than left running next
     * to the new one.
     */
    public Disposable pendingRequest;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithViewBinding(AddProductActivityAdvisorPerformanceBinding.inflate(getLayoutInflater()));
        // The view model must exist before onPullDown, which calls loadPerformancePage on it;
        // initView also reads getItemsWithTip from it.
        viewModel = new ViewModelProvider(this).get(AdvisorPerformanceActivityViewModel.class);
        onPullDown();
        initView();
        observeViewModel();
    }

    @Override
    public boolean isShowLoading() {
        // Reports loading while the header refresh is running, even if the base class would not.
        return isRefreshing() || super.isShowLoading();
    }

    @Override
    public String getUTPageName() {
        return "Page_Advisor_Performance";
    }

    @Override
    public String getUTSpm() {
        return AdvisorUTTrackHelper.ADVISOR_PERFORMANCE_SPM;
    }

    @Override
    public void onNoDataClicked() {
        c.a(this);
    }

    @Override
    public void onStateActionClick(View v, int state) {
        onPullDown();
    }

    @Override
    public boolean canPullDown() {
        // canScrollVertically(-1) is false only when the list is at its top, so a pull-down
        // refresh is offered just there.
        return !binding.recyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        // Direction 1 checks downward, so loading more is offered only once the list is scrolled
        // to its end.
        return !binding.recyclerView.canScrollVertically(1);
    }

    @Override
    public void onPullDown() {
        // The footer stays off during a reload from the first page and is turned back on only when
        // a successful list response reports hasMore.
        binding.refreshView.setEnableFooter(false);
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        // Pull-down passes (true, false); onPullUp differs in the first flag (false, false) and
        // onRetryLoad in the second (true, true).
        pendingRequest = viewModel.loadPerformancePage(true, false);
    }

    @Override
    public void onPullUp() {
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        // Leaves the footer as it is, since only a new list response changes it.
        pendingRequest = viewModel.loadPerformancePage(false, false);
    }

    @Override
    public void onRetryLoad() {
        binding.refreshView.setEnableFooter(false);
        if (pendingRequest != null && !pendingRequest.isDisposed()) {
            pendingRequest.dispose();
        }
        pendingRequest = viewModel.loadPerformancePage(true, true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Ends the header's refresh animation when loading finishes during a pull, because
        // showLoading skipped the base loading view in that case.
        if (isRefreshing()) {
            binding.refreshView.setHeaderRefreshComplete("");
        }
    }

    @Override
    public void showLoading() {
        // While the header is refreshing it already shows progress, so the base loading view is
        // not stacked on top of it.
        if (isRefreshing()) {
            return;
        }
        super.showLoading();
    }

    public final boolean isRefreshing() {
        // Returns false before a binding exists, so the loading hooks can run without one.
        return binding != null && binding.refreshView.isRefreshing();
    }

    public final void observeViewModel() {
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
        viewModel.commonInfoLiveData().observe(this, new CommonInfoObserver(this));
        viewModel.getLoadMoreVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showErrorLayer) {
                // A true value shows the state view's error layout and false hides it; a click on
                // that layout reaches onStateActionClick, which reloads from the first page.
                if (showErrorLayer) {
                    binding.stateView.showError();
                } else {
                    binding.stateView.hide();
                }
            }
        });
        viewModel.getPerformanceSummary().observe(this, new Observer<PerformanceResp>() {
            @Override
            public void onChanged(PerformanceResp performanceResp) {
                // The adapter is set in initView; the null check skips the update if the grid has
                // none.
                PerformanceSummaryAdapter adapter = (PerformanceSummaryAdapter) binding.summaryRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.submitList(performanceResp.getShowPerformances());
                }
            }
        });
        viewModel.getProductList().observe(this, new Observer<UiResult<ListModel<ProductPerformance>>>() {
            @Override
            public void onChanged(UiResult<ListModel<ProductPerformance>> response) {
                // Footer is only changed when response.success is set; otherwise the previous footer
                // setting is kept.
                if (response.success) {
                    binding.refreshView.setEnableFooter(response.data.hasMore());
                }
                ProductAdvisorPerformanceAdapter adapter = (ProductAdvisorPerformanceAdapter) binding.recyclerView.getAdapter();
                if (adapter != null) {
                    // The list shown comes from the response tag rather than response.data, and it
                    // is submitted whether or not the load succeeded.
                    adapter.submitList((List) response.getTag());
                }
            }
        });
        viewModel.getProductDetail().observe(this, new Observer<ProductPerformanceDetail>() {
            @Override
            public void onChanged(ProductPerformanceDetail detailResp) {
                // Each detail result opens a new dialog; the request comes from onViewDetail.
                new ProductPerformanceDetailDialog(AdvisorPerformanceActivity.this, detailResp).show();
            }
        });
    }

    public final void initView() {
        setSupportActionBar(binding.toolbar);

        binding.refreshView.setOnRefreshHandler(this);
        binding.refreshView.addPtrUIHandler(new com.microsoft.clarity.he.b() {
            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
                // Only header (pull-down) movement shifts the summary grid, keeping it in step with
                // the list.
                if (ptrIndicator.isHeader()) {
                    binding.summaryRecyclerView.setTranslationY(ptrIndicator.getCurrentPosY());
                }
            }
        });

        // A span layout with 3 as its count and with 8dp and 10dp values converted to pixels for
        // the screen density.
        SpanLayoutManager manager = new SpanLayoutManager(this, 3,
                com.microsoft.clarity.gf.DimensionUtil.dpToPx(this, 8), com.microsoft.clarity.gf.DimensionUtil.dpToPx(this, 10), 0, 0, false);
        binding.summaryRecyclerView.setLayoutManager(manager);
        binding.summaryRecyclerView.setAdapter(new PerformanceSummaryAdapter());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list adapter gets this activity as its click listener, which sends a detail click to
        // onViewDetail.
        binding.recyclerView.setAdapter(new ProductAdvisorPerformanceAdapter(viewModel.getItemsWithTip(), this));
        binding.stateView.setOnStateClickListener(this);
    }

    @Override
    public void onViewDetail(ProductPerformance p, int position) {
        AdvisorUTTrackHelper.clickViewDetail();
        // Records the click for tracking, then asks the view model for the product's detail; the
        // result comes back through the getProductDetail observer.
        viewModel.loadPerformanceDetail(p.productId);
    }
}
