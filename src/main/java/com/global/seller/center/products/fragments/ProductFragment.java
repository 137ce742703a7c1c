/*
 * Shows one tab's products with a row of child tabs, a pull-to-refresh list and per-product action
 * dialogs. User actions, tab switches and search changes call the view model, whose LiveData
 * results come back here to update the adapter, open a dialog or show a toast. The
 * suppressCountUpdate flag is shared by the refresh helpers and onPullDown, so a refresh started
 * by code can skip the tab count update once. binding exists only between onCreateView and
 * onDestroyView, and the view model is obtained in initData before the view observers attach.
 */
package com.global.seller.center.products.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.global.seller.center.foundation.router.service.share.IShareService;
import com.global.seller.center.foundation.session.domain.Account;
import com.global.seller.center.globalui.base.LoadingObserver;
import com.global.seller.center.globalui.dialog.MenuBottomDialog;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.ItemArray;
import com.global.seller.center.globalui.recyclerview.itemdecoration.MarginItemDecoration;
import com.global.seller.center.globalui.tabs.OblarenTabLayout;
import com.global.seller.center.products.PendingUpdateTabHost;
import com.global.seller.center.products.R;
import com.global.seller.center.products.TabProductDataObserver;
import com.global.seller.center.products.adapter.ProductAdapter;
import com.global.seller.center.products.data.beans.EditPriceSku;
import com.global.seller.center.products.data.beans.EditStockSku;
import com.global.seller.center.products.data.beans.OptMenu;
import com.global.seller.center.products.data.beans.OptTag;
import com.global.seller.center.products.data.beans.OptValue;
import com.global.seller.center.products.data.beans.Product;
import com.global.seller.center.products.data.beans.SearchParams;
import com.global.seller.center.products.data.beans.TabItem;
import com.global.seller.center.products.data.beans.resp.ProductResp;
import com.global.seller.center.products.databinding.ProductsFragmentProductBinding;
import com.global.seller.center.products.dialog.AccountSelectDialog;
import com.global.seller.center.products.dialog.EditDialog;
import com.global.seller.center.products.dialog.EditPriceDialog;
import com.global.seller.center.products.dialog.EditStockDialog;
import com.global.seller.center.products.dialog.ProductShareDialog;
import com.global.seller.center.products.dialog.RejectReasonDialog;
import com.global.seller.center.products.viewmodel.ProductFragmentViewModel;
import com.global.seller.center.router.api.INavigatorService;
import com.google.android.material.tabs.OblarenTabLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.zalnotra.android.share.api.ShareRequest;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.cm.c;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.in.a;
import com.microsoft.clarity.ri.UiResult;
import com.microsoft.clarity.xe.b;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProductFragment extends BaseProductFragment implements
        TabLayout.OnTabSelectedListener,
        CoPullToRefreshView.OnRefreshListener,
        ProductAdapter.OnClickListener,
        Observer<UiResult<ProductResp>>,
        EditDialog.OnSubmitListener,
        TabProductDataObserver,
        SearchParamsObserver {
    /**
     * Set in onCreateView and nulled in onDestroyView; hideLoading, onPullDown and onSubmitSuccess
     * check it because they can run without a view.
     */
    public ProductsFragmentProductBinding binding;
    public ProductFragmentViewModel viewModel;
    /**
     * The request in flight for the list; each new fetch disposes the previous one, so only the
     * latest request delivers a page.
     */
    public Disposable listDisposable;
    /**
     * Same rule for stock-dialog render requests: a new tap cancels the previous one.
     */
    public Disposable stockDisposable;
    /**
     * One-shot flag set by refreshProductList and startRefresh, then read and cleared by the next
     * onPullDown, so those refreshes skip the tab count update that a user pull-down makes.
     */
    public boolean suppressCountUpdate = false;

    public static ProductFragment newInstance(TabItem tab, int selectedPosition) {
        Bundle arguments = new Bundle();
        // initData reads these back when there is no saved state.
        putTabArguments(arguments, tab, selectedPosition);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh header; hiding the loading state can happen after the
        // view is gone.
        if (binding != null) {
            binding.refreshView.setRefreshComplete("");
        }
    }

    @Override
    public void initData(Bundle arguments, Bundle savedInstanceState) {
        super.initData(arguments, savedInstanceState);
        // Must come after super.initData, because the view model key uses the restored tab's name.
        viewModel = obtainViewModel();
        viewModel.setSearching(isSearchHost());
        // Observed with the fragment's lifecycle, not the view's, so loading state is tracked even
        // with no view.
        viewModel.loadingLiveData().observe(this, new LoadingObserver(this));
    }

    public static ProductFragmentViewModel getViewModelOf(ProductFragment fragment) {
        return fragment.viewModel;
    }

    @Override
    public void onChanged(UiResult<ProductResp> resp) {
        // The footer for loading more is enabled only on success with data; a failure leaves it as
        // onPullDown set it, disabled.
        if (resp.success) {
            if (resp.data != null) {
                binding.refreshView.setEnableFooter(resp.data.hasMore());
            }
        } else {
            ToastHelper.showToast(getContext(), resp.message);
        }

        ProductAdapter adapter = (ProductAdapter) binding.recyclerView.getAdapter();
        // Items ride in the result's tag and are submitted on success and on failure alike; the
        // count uses data.total, or 0 when data is null.
        ItemArray items = (ItemArray) resp.getTag();
        updateResultCount(items, resp.data == null ? 0 : resp.data.total);
        if (adapter != null) {
            adapter.submitList(items);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tabLayout.setTabConfigurationListener(new OblarenTabLayout.OnTabConfigurationListener() {
            @Override
            public void onConfigureTab(RecyclerView.Adapter<?> adapter, @NonNull TabLayout.Tab tab, int position, @Nullable Object data) {
                // Only TabItem data is configured: its icon plus the name with its count.
                if (data instanceof TabItem) {
                    TabItem tabItem = (TabItem) data;
                    tab.setIcon(tabItem.iconResId);
                    tab.setText(tabItem.getNameWithCount(ProductFragment.this.getContext()));
                }
            }
        });
        // Needs a non-null tab; the initial selection is the restored selected position.
        binding.tabLayout.setupWithList(tab.childTabs, getSelectedPosition());
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.refreshView.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ProductAdapter(this));
        binding.recyclerView.addItemDecoration(new MarginItemDecoration(getContext(), 8));
        // Observers tied to the view lifecycle stop before binding is nulled in onDestroyView.
        viewModel.getProductResults().observe(getViewLifecycleOwner(), this);
        viewModel.getRenderResultLiveData().observe(getViewLifecycleOwner(), resp -> {
            Context context = getContext();
            if (resp == null || context == null) {
                return;
            }
            if (resp.success) {
                OptTag optTag = (OptTag) resp.getTag();
                // Only stock tags open a dialog here; a successful result with another tag does
                // nothing. The dialog reports back through onSubmitSuccess.
                if (optTag.isStock()) {
                    EditDialog<EditStockSku> dialog = new EditStockDialog(context, currentTab, optTag.product,
                            (OptValue<EditStockSku>) resp.data.value, optTag.position);
                    dialog.setOnSubmitListener(ProductFragment.this);
                    dialog.show();
                }

            } else {
                ToastHelper.showToast(ProductFragment.this.getContext(), resp.message);
            }
        });
        viewModel.getProductDetailLiveData().observe(getViewLifecycleOwner(), result -> {
            handleOptResult(result);
        });
    }

    public void handleOptResult(UiResult<Product> result) {
        // Handles results of updateProductStatus calls. Each of activate, deactivate, delete and
        // restore shows its own toast, refreshes this list and tells other tabs through the
        // activity. Any other successful tag produces nothing.
        if (result == null) {
            return;
        }
        if (result.success) {
            OptTag optTag = (OptTag) result.getTag();
            boolean handled = false;
            if (optTag.isActivate()) {
                ToastHelper.showToast(getContext(), R.string.products_success_activate);
                handled = true;
            } else if (optTag.isDeactivate()) {
                ToastHelper.showToast(getContext(), R.string.products_success_deactivate);
                handled = true;
            } else if (optTag.isDelete()) {
                ToastHelper.showToast(getContext(), R.string.products_success_delete);
                handled = true;
            } else if (optTag.isRestore()) {
                ToastHelper.showToast(getContext(), R.string.products_success_restore);
                handled = true;
            }
            if (handled) {
                startRefresh();
                notifyTabProductDataChanged();
            }
        } else {
            ToastHelper.showToast(getContext(), result.message);
        }
    }

    public void refreshProductList() {
        // Fetches directly through onPullDown, without the header animation, and skips the tab
        // count update.
        suppressCountUpdate = true;
        onPullDown();
    }

    public void startRefresh() {
        // The flag is set first, so the next onPullDown skips the count update. When the header is
        // already refreshing, the fetch starts directly; otherwise only the header is put into its
        // refreshing state.
        suppressCountUpdate = true;
        if (binding.refreshView.isRefreshing()) {
            onPullDown();
        } else {
            binding.refreshView.setHeaderRefreshing();
        }
    }

    public final void updateResultCount(ItemArray items, int pageTotal) {
        // The count line shows only on a search host with a current tab, and only when the first
        // item is not of the type code checked here. Otherwise it is hidden.
        if (isSearchHost() &&
                !items.fistTypeEquals(2147483644)
                && currentTab != null) {
            // The text is built from the prefix string, pageTotal and the suffix formatted with
            // the current tab's name; for a total of 25 the number part reads "25".
            b.D3(getString(R.string.products_search_result_count_prefix))
                    .c(" ")
                    .i(String.valueOf(pageTotal))
                    .c(" ")
                    .c(getString(R.string.products_search_result_count_suffix, currentTab.getName(getContext())))
                    .J2(binding.searchCountTv);
            binding.searchCountTv.setVisibility(View.VISIBLE);
        } else {
            binding.searchCountTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivate(Product product, int position) {
        FragmentActivity activity = getActivity();
        // Needs an attached activity. The result returns through the product detail LiveData to
        // handleOptResult.
        if (activity == null) {
            return;
        }
        a.m(activity, "upShelfProduct", currentTab.tabName, product.productId);
        viewModel.updateProductStatus(currentTab.tabName, "upShelfProduct", product, position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached here; the fragment manager attaches the returned root.
        binding = ProductsFragmentProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDelete(Product product, int position) {
        // Drafts get "deleteDraft" and other products "deleteProduct", the same choice as the more
        // menu.
        String optTag = product.isDrafting() ? "deleteDraft" : "deleteProduct";
        a.m(getContext(), optTag, currentTab.tabName, product.productId);
        viewModel.updateProductStatus(currentTab.tabName, optTag, product, position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removed before binding is nulled, because onTabUnselected reads binding.
        binding.tabLayout.removeOnTabSelectedListener(this);
        binding = null;
    }

    @Override
    public void onEdit(Product product, int position) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The edit screen opens with request code 101 and type "draft" or "normal" by draft state;
        // onFixNow opens it with type "reject".
        a.i(activity, currentTab.tabName, product.productId, false, false);
        UTTrackUtil.updateNextPageProperties(com.microsoft.clarity.cl.d.g, null);
        Postcard postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/editProduct");
        postcard.withString("id", String.valueOf(product.productId));
        if (product.isDrafting()) {
            postcard.withString("type", "draft");
        } else {
            postcard.withString("type", "normal");
        }
        postcard.navigation(activity, 101);
    }

    @Override
    public void onEditPrice(Product product, boolean show, int position) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        a.n(getContext(), "globalDrzEditPrice", currentTab.tabName, product.productId, show);
        // The price dialog is built from the product's own data, unlike stock, which first needs a
        // render request.
        EditDialog<EditPriceSku> dialog = new EditPriceDialog(context, currentTab, product, product.createPriceOptValue(), position);
        dialog.setOnSubmitListener(this);
        dialog.show();
    }

    @Override
    public void onEditStock(Product product, boolean show, int position) {
        a.n(getContext(), "globalLzdEditStock", currentTab.tabName, product.productId, show);
        // A pending stock request is cancelled, so only the latest tap can open a dialog; the
        // dialog is shown by the render observer.
        if (stockDisposable != null) {
            stockDisposable.dispose();
        }
        stockDisposable = viewModel.requestRenderElement(currentTab.tabName, "globalLzdEditStock", product, position);
    }

    @Override
    public void onFixNow(Product product, int position) {
        FragmentActivity activity = getActivity();
        a.i(activity, currentTab.tabName, product.productId, false, true);
        UTTrackUtil.updateNextPageProperties(com.microsoft.clarity.cl.d.f, null);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/product/editProduct").withString("id", String.valueOf(product.productId)).withString("type", "reject").navigation(activity, 101);
    }

    @Override
    public void onMoreMenu(Product product, int position) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        a.k(context, currentTab.tabName, product.productId);
        // Online products get copy and deactivate; every product gets delete. An offline draft,
        // for example, shows only delete with "deleteDraft".
        List<OptMenu> menuList = new ArrayList<>();
        if (product.isOnline()) {
            menuList.add(new OptMenu(context, R.string.products_copy_to, "copyTo"));
            menuList.add(new OptMenu(context, R.string.products_deactivate, "downShelfProduct"));
        }
        menuList.add(new OptMenu(context, R.string.products_delete, product.isDrafting() ? "deleteDraft" : "deleteProduct"));
        MenuBottomDialog dialog = new MenuBottomDialog<>(getContext(), menuList);
        dialog.setOnMenuSelectedListener(new MenuBottomDialog.OnMenuSelectedListener<OptMenu>() {
            @Override
            public void onMenuSelected(MenuBottomDialog<OptMenu> menuDialog, OptMenu opt, int menuIndex) {
                menuDialog.dismiss();
                // Copy opens account selection and calls copyProducts instead of
                // updateProductStatus; every other option passes its optId as the status
                // operation.
                if ("copyTo".equals(opt.optId)) {
                    new AccountSelectDialog(ProductFragment.this.getContext(), product,
                            new AccountSelectDialog.OnClickListener() {
                                @Override
                                public void onCopyTo(DialogInterface dialog, Product product, Account senderAccount, List<Account> receiverAccountList) {
                                    dialog.dismiss();
                                    ProductFragment.getViewModelOf(ProductFragment.this).copyProducts(product.productId, senderAccount, receiverAccountList);
                                }
                            }).show();
                    return;
                }
                a.m(context, opt.optId, currentTab.tabName, product.productId);
                ProductFragmentViewModel viewModel = ProductFragment.getViewModelOf(ProductFragment.this);
                viewModel.updateProductStatus(currentTab.tabName, opt.optId, product, position);
            }
        });
        dialog.show();
    }

    @Override
    public void onNoDataClicked() {
        c.a(this);
    }

    @Override
    public void onPullDown() {
        if (binding == null) {
            return;
        }
        binding.refreshView.setEnableFooter(false);
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        // Pull-down passes true and pull-up false to fetchProducts for the current tab.
        listDisposable = viewModel.fetchProducts(currentTab.tabName, true);
        if (!suppressCountUpdate) {
            // A user pull-down asks the host to refresh tab counts after 10 ms; code-started
            // refreshes skip this.
            updateTabCount(10);
        }
        // Cleared after every pull-down, so suppression covers one fetch only.
        suppressCountUpdate = false;
    }

    @Override
    public void onPullUp() {
        // Loading more does not touch the tab counts.
        if (listDisposable != null) {
            listDisposable.dispose();
        }
        listDisposable = viewModel.fetchProducts(currentTab.tabName, false);
    }

    @Override
    public void onRejectReason(Product product, boolean entry, int position) {
        Context context = getContext();
        // Products without audit info have no reason to show.
        if (context == null || product.auditInfo == null) {
            return;
        }
        a.q(context, currentTab.tabName, product.productId, entry);
        new RejectReasonDialog(context, currentTab, product).show();
    }

    @Override
    public void onRestore(Product product, int position) {
        a.m(getContext(), "restore", currentTab.tabName, product.productId);
        viewModel.updateProductStatus(currentTab.tabName, "restore", product, position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending reload on a search host with a changed list shows the loading view and fetches
        // directly; otherwise the header refresh path is used.
        if (shouldResumeLoadData()) {
            if (isSearchHost() && viewModel.isListChanged()) {
                showLoading();
                refreshProductList();
            } else {
                startRefresh();
            }
        }
    }

    public final boolean shouldResumeLoadData() {
        // Has side effects: when the host reports this tab needs new data, a reload is marked and
        // the changed-list flag is cleared before hasPendingReload is read.
        FragmentActivity activity = getActivity();
        if (activity instanceof PendingUpdateTabHost && ((PendingUpdateTabHost) (activity)).needUpdateProductData(tab)) {
            viewModel.reload();
            viewModel.clearListChanged();
        }
        return viewModel.hasPendingReload();
    }

    @Override
    public void onRetryLoad() {
        showLoading();
        refreshProductList();
    }

    @Override
    public void onSearchParamsChanged(SearchParams params) {
        // Returns early when the view model reports the parameters as unchanged. A resumed
        // fragment reloads now; otherwise a reload is marked for later.
        if (!viewModel.updateSearchParams(params)) {
            return;
        }
        if (isResumed()) {
            showLoading();
            refreshProductList();
        } else {
            viewModel.markNeedsReload(false);
        }
    }

    @Override
    public void onShare(Product product, int position) {
        a.w(getContext(), currentTab.tabName, product.productId);
        IShareService shareService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IShareService.class);
        String pdpLink = product.pdpLink;
        // Sharing needs both the share service and a non-empty product link.
        if (shareService == null || TextUtils.isEmpty(pdpLink)) {
            return;
        }
        shareService.shareUrl(
                getContext(),
                pdpLink,
                3000,
                product.getTitle(),
                product.imageUrl,
                "",
                "",
                null,
                new ProductShareDialog(getContext()),
                new IShareService.ShareListener2Adapter() {
                    @Override
                    public void onSuccess(ShareRequest.SHARE_PLATFORM platformTag, ShareRequest.SHARE_PLATFORM platformType) {
                        getViewModelOf(ProductFragment.this).share(platformTag, platformType);
                    }
                }
        );
    }

    @Override
    public void onSubmitSuccess(Product product, boolean isBatchSubmit, int position) {
        if (binding == null) {
            return;
        }
        // A batch submit redraws just that row when the position is in range; otherwise the list
        // scrolls to the top and the header refresh starts.
        if (isBatchSubmit) {
            RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
            if (adapter != null && adapter.getItemCount() > position) {
                adapter.notifyItemChanged(position);
            }
        } else {
            binding.recyclerView.smoothScrollToPosition(0);
            binding.refreshView.setHeaderRefreshing();
        }
    }

    @Override
    public boolean onTabCountChanges(Map<String, Map<String, Integer>> tabCountsMap) {
        // The base returns false with no tab or no count change; only a change redraws the tab
        // labels.
        if (!super.onTabCountChanges(tabCountsMap)) {
            return false;
        }
        binding.tabLayout.updateTabs();
        return true;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Reselecting a tab of a tab with parent data clears the selection; TabLayout then reports
        // the tab as unselected with no selection left, and onTabUnselected falls back to position
        // -1.
        if (this.tab != null && this.tab.hasParentData()) {
            binding.tabLayout.selectTab(null);
            OblarenTabLayoutHelper.setSelectedTabView(binding.tabLayout, -1);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // currentTab is updated first, so reloadData fetches for the newly selected tab.
        setSelectedPosition(tab.getPosition());
        a.y(getContext(), currentTab.tabName);
        reloadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Also fires when switching tabs; it acts only when no tab is left selected, since
        // otherwise onTabSelected does the reload.
        if (binding.tabLayout.getSelectedTabPosition() == -1) {
            setSelectedPosition(-1);
            a.y(getContext(), currentTab.tabName);
            reloadData();
        }
    }

    @Override
    public void onViewDetail(Product product, int position) {
        a.B(getContext(), currentTab.tabName, product.productId);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(INavigatorService.class).navigate(getActivity(), product.pdpLink);
    }

    public void reloadData() {
        // When not resumed, the reload is marked through viewModel.reload(), the same call
        // shouldResumeLoadData makes before checking hasPendingReload in onResume.
        if (isResumed()) {
            startRefresh();
        } else {
            viewModel.reload();
        }
    }

    public ProductFragmentViewModel obtainViewModel() {
        // Activity-scoped, with a key holding the tab name.
        return getViewModelFromActivity(ProductFragmentViewModel.class);
    }

    @Override
    public void onTabProductDataChanged() {
        // Another tab's change reloads this list now or on resume.
        reloadData();
    }
}
