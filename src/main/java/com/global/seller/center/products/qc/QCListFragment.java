/*
 * Shows a paged list of products under quality check, with query conditions, status sub-tabs,
 * pull-to-refresh and a bulk edit mode for batch actions. The fragment reads its tab filter from
 * its arguments to build a QCListViewModel. It then observes that model's live data (query
 * conditions, product pages, selection, reject result, bulk edit mode and status filter) and
 * re-renders its views when each one changes. Sort, filter, sub-tab, swipe and item actions call
 * back into the view model, mostly through refresh. Item actions open solution, reject-reason,
 * price scam and delete dialogs; deletes and deactivations go straight to ProductRepositoryImpl
 * and end by refreshing the list.
 */
package com.global.seller.center.products.qc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastUtils;

import com.oblaren.sellercenter.R;
import com.global.seller.center.globalui.base.AbsBaseFragment;
import com.global.seller.center.globalui.statelayout.MultipleStatusView;
import com.global.seller.center.middleware.kit.utils.ScreenUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.view.refresh.SwipyRefreshLayout;
import com.global.seller.center.middleware.ui.view.refresh.SwipyRefreshLayoutDirection;
import com.global.seller.center.products.qc.bean.ProductBean;
import com.global.seller.center.products.qc.bean.QueryBean;
import com.global.seller.center.products.qc.bean.SortItemBean;
import com.global.seller.center.products.qc.bean.StatusFilterBean;
import com.global.seller.center.products.qc.bean.StatusFilterItemBean;
import com.global.seller.center.products.qc.view.QCConditionsLayout;
import com.global.seller.center.products.widget.KeyNoticeView;
import com.global.seller.center.products_v2.dialog.CommonAlertDialog;
import com.global.seller.center.products_v2.viewmodel.QCListViewModel;
import com.global.seller.center.products_v2.viewmodel.factory.QCListViewModelFactory;
import com.global.seller.center.router.api.INavigatorService;

import product.ProductRepositoryImpl;

import service.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QCListFragment extends AbsBaseFragment implements SwipyRefreshLayout.OnRefreshListener {

    /**
     * Created in onCreate rather than with the view, so it is shared by every view this fragment
     * inflates and keeps list and selection state across view recreation.
     */
    public QCListViewModel viewModel;

    /**
     * These view references are assigned in initViews and are only usable between onCreateView and
     * the destruction of the view.
     */
    public MultipleStatusView statusView;
    public SwipyRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public QCProductAdapter adapter;

    public QCConditionsLayout conditionsLayout;
    public View batchOperationLayout;
    public TextView batchOperationButton;
    public TextView bulkEditButton;
    public RadioGroup subTabLayout;
    public View subTabContainer;

    /**
     * The filter is stored under the "tab" key, which onCreate reads back; a null filter is passed
     * on as null.
     */
    public static QCListFragment newInstance(String filter) {
        QCListFragment qcListFragment = new QCListFragment();

        Bundle arguments = new Bundle();
        arguments.putString("tab", filter);

        qcListFragment.setArguments(arguments);
        return qcListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        String tab = null;
        if (arguments != null) {
            tab = arguments.getString("tab");
        }

        // The factory hands the tab to the model; ViewModelProviders reuses an existing model for
        // this fragment, so the factory only matters the first time.
        viewModel = ViewModelProviders.of(this, new QCListViewModelFactory(tab)).get(QCListViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qc_list, container, false);
        // initViews must run before the observers below are registered, because their callbacks
        // use the view fields it assigns.
        initViews(view);
        // Observers are tied to the view lifecycle and registered for each new view, after
        // initViews has filled the view fields they touch.
        viewModel.getQueryData().observe(getViewLifecycleOwner(), this::onQueryLoaded);
        viewModel.getProductList().observe(getViewLifecycleOwner(), this::onProductsLoaded);
        viewModel.getSelectedProducts().observe(getViewLifecycleOwner(), this::updateBatchButtonEnabled);
        viewModel.getRejectResult().observe(getViewLifecycleOwner(), this::onRejectResult);
        viewModel.getBulkEditMode().observe(getViewLifecycleOwner(), this::updateBulkEditMode);
        viewModel.getStatusFilter().observe(getViewLifecycleOwner(), this::updateBatchOperationButton);
        // The model decides through shouldLoadInitial whether this view starts with loadInitial or
        // with a refresh; the query conditions loaded next trigger one more refresh when they
        // arrive in onQueryLoaded.
        if (viewModel.shouldLoadInitial()) {
            viewModel.loadInitial();
        } else {
            viewModel.refresh();
        }
        // query conditions
        viewModel.loadQueryConditions();

        return view;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A swipe from the bottom pages forward, and any other direction reloads from the start.
        // With no further page, nothing will answer and clear the spinner, so it is stopped here;
        // otherwise onProductsLoaded stops it.
        if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
            if (!viewModel.hasMore()) {
                refreshLayout.setRefreshing(false);
            } else {
                viewModel.loadMore();
            }
        } else {
            viewModel.refresh();
        }
    }

    /**
     * Bound to the retry button of the error state, and reloads from the first page.
     */
    private void onRetry(View view) {
        viewModel.refresh();
    }

    private void onQueryLoaded(QueryBean queryBean) {
        // A null query leaves the conditions layout as it was, but bindStatusFilter(null) still
        // hides the sub-tabs.
        if (queryBean != null) {
            conditionsLayout.setVisibility(View.VISIBLE);
            conditionsLayout.setData(queryBean);
        }

        bindStatusFilter(queryBean != null ? queryBean.statusFilter : null);

        // 数据拿到后加载第一页的商品
        viewModel.refresh();
    }

    private void onProductsLoaded(List<ProductBean> productBeans) {
        // Every result ends the spinner, whether it came from a swipe, a load more or a refresh
        // started in code.
        refreshLayout.setRefreshing(false);
        // On a null or empty result the adapter is not updated, so any rows it already held stay
        // behind the error or empty view.
        if (productBeans == null) {
            // 第一次加载数据失败
            statusView.showError();
        } else if (productBeans.isEmpty()) {
            // 第一次加载数据为空
            statusView.showEmpty();
        } else {
            statusView.showContent();
            adapter.setData(productBeans);
        }
    }

    private void updateBatchButtonEnabled(List<ProductBean> selected) {
        // A null selection counts as zero, so the batch button is enabled only with at least one
        // selected product.
        int count = selected == null ? 0 : selected.size();
        batchOperationButton.setEnabled(count > 0);
    }

    private void onRejectResult(Boolean succ) {
        // Only a successful reject is handled here, with a toast and a reload; a failed one gets
        // no message from this method.
        if (succ) {
            ToastUtils.showSuccess(getContext(), getText(R.string.global_products_qc_reject_succ));
            viewModel.refresh();
        }
    }

    private void dismissAndReject(RejectReasonsDialog dialog, String productIds, String reason) {
        // The reason dialog is closed before the request is sent, so it does not wait for the
        // result, which comes back through onRejectResult.
        dialog.dismiss();
        rejectProduct(productIds, reason);
    }

    public final void rejectProduct(String productIds, String reason) {
        // The model takes the reason first and the ids second; productIds is either a single
        // auctionId or a comma-separated list built by the batch button.
        viewModel.reject(reason, productIds);
    }

    private void updateBulkEditMode(Boolean bulkEdit) {
        Drawable bulkEditTextDrawable;
        // In bulk mode the batch bar appears only when the current status filter is Pending or
        // ReviewRejected, the only two statuses that have a batch action, and the button loses its
        // icon and reads as a way back to the list.
        if (bulkEdit) {
            StatusFilterItemBean filter = viewModel.getStatusFilter().getValue();
            boolean batchable = filter != null && (TextUtils.equals(filter.value, "Pending")
                    || TextUtils.equals(filter.value, "ReviewRejected"));
            batchOperationLayout.setVisibility(batchable ? View.VISIBLE : View.GONE);
            bulkEditTextDrawable = null;
            bulkEditButton.setText(R.string.global_products_qc_back_to_list);
        } else {
            batchOperationLayout.setVisibility(View.GONE);
            bulkEditTextDrawable = getContext().getResources().getDrawable(R.drawable.ic_product_bulk_edit);
            bulkEditButton.setText(R.string.global_products_qc_bulk_edit);
        }
        bulkEditButton.setCompoundDrawablesRelativeWithIntrinsicBounds(bulkEditTextDrawable, null, null, null);
        // All rows are redrawn because the adapter draws rows differently depending on the bulk
        // edit mode.
        adapter.notifyDataSetChanged();
    }

    private void updateBatchOperationButton(StatusFilterItemBean filter) {
        // The bar is hidden first, so any filter other than the two handled below leaves it
        // hidden, and the button keeps the style it last had.
        batchOperationLayout.setVisibility(View.GONE);
        if (filter != null) {
            // 页面状态切换时，总是重置批量编辑模块
            viewModel.clearSelection();
            // Pending products get the appeal style and ReviewRejected products get the delete
            // style; in both cases the bar shows only if bulk edit is already on.
            if (TextUtils.equals(filter.value, "Pending")) {
                // 待审核
                if (Boolean.TRUE.equals(viewModel.getBulkEditMode().getValue())) {
                    batchOperationLayout.setVisibility(View.VISIBLE);
                }
                batchOperationButton.setBackgroundResource(R.drawable.globalui_btn_background);
                batchOperationButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.add_product_new_button_submit));
                batchOperationButton.setText(R.string.global_products_qc_appeal);
            } else if (TextUtils.equals(filter.value, "ReviewRejected")) {
                // 未通过
                if (Boolean.TRUE.equals(viewModel.getBulkEditMode().getValue())) {
                    batchOperationLayout.setVisibility(View.VISIBLE);
                }
                batchOperationButton.setBackgroundResource(R.drawable.globalui_btn_background_red_border);
                batchOperationButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.add_product_new_button_delete));
                batchOperationButton.setText(R.string.lazada_light_publish_delete);
            }
        }
    }

    public final void initViews(View view) {
        statusView = view.findViewById(R.id.multiple_status_view);
        // The loading state stays until the first product result arrives in onProductsLoaded.
        statusView.showLoading();
        statusView.setOnRetryClickListener(this::onRetry);

        KeyNoticeView noticeView = view.findViewById(R.id.view_info);

        conditionsLayout = view.findViewById(R.id.tools_layout);
        bulkEditButton = view.findViewById(R.id.tv_qc_bulk_edit);
        subTabLayout = view.findViewById(R.id.sub_tab_layout);
        batchOperationButton = view.findViewById(R.id.tv_qc_batch_operation);
        batchOperationLayout = view.findViewById(R.id.ly_qc_batch_operation);
        subTabContainer = view.findViewById(R.id.ly_sub_tab);

        // The conditions layout gets the view model before its sort and filter listeners are set.
        conditionsLayout.init(viewModel);

        // 初始化price scam提示
        if (viewModel.isPriceScam()) {
            // In price scam mode a banner is shown, and a tap on it navigates to the page from
            // QCUrlProvider.getPriceScamUrl.
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setData(3, getString(R.string.global_products_qc_pricescambanner), Integer.MAX_VALUE);
            noticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceLocator.getInstance().getService(INavigatorService.class).navigate(getContext(), QCUrlProvider.getPriceScamUrl());
                }
            });
        } else {
            noticeView.setVisibility(View.GONE);
        }

        conditionsLayout.setSortSelectListener(new QCConditionsLayout.OnSortSelectListener() {
            @Override
            public void onSortSelected(SortItemBean sort) {
                // The spinner is turned on by hand because this refresh is started from code, not
                // by a swipe; refreshLayout is assigned further down, which is fine as it is only
                // read when a sort is picked.
                refreshLayout.setRefreshing(true);
                viewModel.refresh();
            }
        });

        conditionsLayout.setFilterSelectListener(new QCConditionsLayout.OnFilterSelectListener() {
            @Override
            public void onFilterSelected(StatusFilterItemBean item) {
                // 切换状态筛选条件后重新拉列表
                refreshLayout.setRefreshing(true);
                viewModel.refresh();
            }
        });

        refreshLayout = view.findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = view.findViewById(R.id.fragment_list);

        adapter = new QCProductAdapter(viewModel);
        adapter.setOnItemClickListener(new QCProductAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Context context, ProductBean item) {
                // 批量选择模式下处理点击
                Boolean bulkEdit = viewModel.getBulkEditMode().getValue();
                // Clicks toggle selection only in bulk edit mode and when the model allows
                // selection; in any other case a plain row click does nothing here.
                if (Boolean.TRUE.equals(bulkEdit) && viewModel.isSelectable()) {
                    if (viewModel.isSelected(item)) {
                        viewModel.unselect(item);
                    } else {
                        viewModel.select(item);
                    }

                    // A full redraw is used so every row shows the new selection state.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemActionClick(Context context, ProductBean item) {
                // The action button opens the SKU price dialog in price scam mode and the category
                // solution dialog otherwise.
                if (viewModel.isPriceScam()) {
                    openPriceScamDialog(QCListFragment.this, context, item);
                } else {
                    openQCSolutionDialog(QCListFragment.this, context, item);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        // With no cache of off-screen item views, rows scrolled back into view are bound again and
        // show the current selection and mode.
        recyclerView.setItemViewCacheSize(0);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(view.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.product_qc_divider_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        bulkEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean bulkEdit = viewModel.getBulkEditMode().getValue();
                // Only the mode is switched here; the bulk edit mode observer updates the button
                // and the batch bar.
                if (Boolean.TRUE.equals(bulkEdit)) {
                    viewModel.exitBulkEdit();
                } else {
                    viewModel.enterBulkEdit();
                }
            }
        });

        batchOperationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ProductBean> selected = viewModel.getSelectedProducts().getValue();
                StatusFilterItemBean filter = viewModel.getStatusFilter().getValue();
                // The button can still be clicked while the list or filter is stale, so a missing
                // filter or an empty selection is ignored.
                if (filter == null || selected == null || selected.isEmpty()) {
                    return;
                }

                if (TextUtils.equals(filter.value, "Pending")) {
                    List<String> reasons = viewModel.getRejectReasons().getValue();
                    // The selected ids are joined with commas and no trailing comma; for example,
                    // ids 11, 22 and 33 give "11,22,33".
                    String productIds = "";
                    for (ProductBean item : selected) {
                        if (!TextUtils.isEmpty(productIds)) {
                            productIds = productIds + ",";
                        }

                        productIds = productIds + item.auctionId;
                    }
                    // The same reject reason dialog is used as for a single product; with no
                    // reasons loaded in the model it is not shown at all.
                    openRejectReasonsDialog(QCListFragment.this, getContext(), productIds, reasons);
                } else if (TextUtils.equals(filter.value, "ReviewRejected")) {
                    // 未通过 -> 删除
                    openBatchDeleteConfirmDialog(QCListFragment.this, getContext(), selected);
                }
            }
        });
    }

    public void bindStatusFilter(StatusFilterBean statusFilterBean) {
        // With no sub-tab data, both the container and the group are hidden and the checked
        // listener is removed, so hidden tabs cannot start a refresh.
        if (statusFilterBean == null || statusFilterBean.dataSource == null || statusFilterBean.dataSource.isEmpty()) {
            subTabContainer.setVisibility(View.GONE);
            subTabLayout.setOnCheckedChangeListener(null);
            subTabLayout.setVisibility(View.GONE);
            return;
        }

        subTabContainer.setVisibility(View.VISIBLE);
        // The tabs are rendered before this listener is set, so the current tab checked during
        // rendering is not handled by the new listener.
        renderSubTabs(statusFilterBean);
        subTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the position given as id in renderSubTabs, and the tag of that
                // button holds the filter item it stands for.
                RadioButton button = group.findViewById(checkedId);
                Object tag = button.getTag();
                if (tag instanceof StatusFilterItemBean) {
                    StatusFilterItemBean item = (StatusFilterItemBean) tag;
                    // The new filter is stored before the refresh so the reload uses it; the
                    // status filter observer then resets the selection and the batch bar.
                    viewModel.setStatusFilter(item);

                    refreshLayout.setRefreshing(true);
                    viewModel.refresh();
                }
            }
        });
        subTabLayout.setVisibility(View.VISIBLE);
    }

    public final void renderSubTabs(StatusFilterBean statusFilterBean) {
        // The current filter is read before the old buttons are removed, and is matched by label,
        // not by object identity.
        StatusFilterItemBean statusFilterItemBean = viewModel.getStatusFilter().getValue();
        subTabLayout.removeAllViews();
        int index = 0;
        for (StatusFilterItemBean item : statusFilterBean.dataSource) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setBackgroundResource(R.drawable.product_sub_tab_bg);
            radioButton.setButtonDrawable(null);
            radioButton.setPadding(ScreenUtil.dp2px(8), 0, ScreenUtil.dp2px(8), 0);
            radioButton.setTextColor(AppCompatResources.getColorStateList(getContext(), R.color.product_sub_tab_item_textcolor));
            radioButton.setText(item.label);
            radioButton.setTag(item);
            // Ids are the positions 0, 1, 2 and so on, so they are unique only within this group;
            // with three items and a current filter labelled like the second, the button with id 1
            // is checked.
            radioButton.setId(index);

            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only buttons after the first get a 4dp start margin, which spaces the tabs without
            // an offset at the start.
            if (index > 0) {
                layoutParams.setMarginStart(ScreenUtil.dp2px(4));
            }
            subTabLayout.addView(radioButton, layoutParams);
            if (statusFilterItemBean != null && TextUtils.equals(statusFilterItemBean.label, item.label)) {
                radioButton.setChecked(true);
            }

            index++;
        }
    }

    /**
     * These static accessors let the dialog callbacks below reach the fragment's fields.
     */
    public static SwipyRefreshLayout getRefreshLayout(QCListFragment fragment) {
        return fragment.refreshLayout;
    }

    public static QCListViewModel getViewModel(QCListFragment fragment) {
        return fragment.viewModel;
    }

    public static QCProductAdapter getAdapter(QCListFragment fragment) {
        return fragment.adapter;
    }

    public static void openBatchDeleteConfirmDialog(QCListFragment fragment, Context context, List<ProductBean> productBeans) {
        fragment.showDeleteConfirmDialog(context, productBeans);
    }

    public final void showSingleDeleteConfirmDialog(Context context, ProductBean product) {
        if (product == null) {
            return;
        }

        // A single product is wrapped in a one-item list so it goes through the same dialog and
        // request path as a batch delete.
        List<ProductBean> productBeans = new ArrayList<>();
        productBeans.add(product);
        showDeleteConfirmDialog(context, productBeans);
    }

    public final void showDeleteConfirmDialog(Context context, List<ProductBean> products) {
        // With nothing to delete, no dialog is shown.
        if (products == null || products.isEmpty()) {
            return;
        }

        // 商品删除确诊弹窗
        new CommonAlertDialog.Builder()
                .setTitle(getString(R.string.global_products_qc_delete_confirm_title))
                .setMessage(getString(R.string.global_products_qc_delete_confirm_msg))
                .setPositiveText(getString(R.string.global_products_qc_delete_confirm_positive))
                .setNegativeText(getString(R.string.global_products_cancel))
                .setOnClickListener(new CommonAlertDialog.DialogOnClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // On error the dialog stays open and shows the server message, or a
                        // generic failure text when none can be picked out.
                        AbsMtopListener mtopListener = new AbsMtopListener() {
                            @Override
                            public void onResponseError(String ret, String message, JSONObject data) {
                                String errMsg = ProductRepositoryImpl.pickMessage(ret, message, data);
                                if (TextUtils.isEmpty(errMsg)) {
                                    errMsg = context.getString(R.string.global_products_operation_failed);
                                }

                                ToastUtils.showError(context, errMsg);
                            }

                            @Override
                            public void onResponseSuccess(String api, String v, JSONObject data) {
                                // The dialog closes only after a successful response.
                                dialog.dismiss();

                                Pair<Boolean, String> batchResult = ProductRepositoryImpl.parseBatchResult(data);
                                // No parsed result or no message counts as full success with the
                                // default toast. A true first value shows the server message as
                                // success; a false one shows it as a warning and leaves the list
                                // and selection as they are.
                                if (batchResult == null || TextUtils.isEmpty(batchResult.second)) {
                                    getRefreshLayout(QCListFragment.this).setRefreshing(true);
                                    // The selection is cleared because the deleted products will
                                    // not be in the reloaded list.
                                    getViewModel(QCListFragment.this).clearSelection();
                                    getViewModel(QCListFragment.this).refresh();

                                    ToastUtils.showSuccess(context, context.getString(R.string.global_products_productdeleted));
                                } else if (batchResult.first) {
                                    getRefreshLayout(QCListFragment.this).setRefreshing(true);
                                    getViewModel(QCListFragment.this).clearSelection();
                                    getViewModel(QCListFragment.this).refresh();
                                    ToastUtils.showSuccess(context, batchResult.second);
                                } else {
                                    ToastUtils.showWarning(context, batchResult.second);
                                }
                            }
                        };

                        // More than one product goes through the batch operation, while a single
                        // product uses the plain delete operation with its auctionId.
                        if (products.size() > 1) {
                            List<String> auctionIds = new ArrayList<>();
                            for (ProductBean product : products) {
                                auctionIds.add(product.auctionId);
                            }
                            ProductRepositoryImpl.getInstance().batchOperation(auctionIds, "batchDeleteProduct", mtopListener);
                        } else {
                            ProductRepositoryImpl.getInstance().operation(null, products.get(0).auctionId, "delete", mtopListener);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .build(getContext()).show();
    }

    public static void openDeleteConfirmDialog(QCListFragment fragment, Context context, ProductBean productBean) {
        fragment.showSingleDeleteConfirmDialog(context, productBean);
    }

    public static void openRejectReasonsDialog(QCListFragment fragment, Context context, String productIds, List<String> reasons) {
        fragment.showRejectReasonsDialog(context, productIds, reasons);
    }

    public static void openQCSolutionDialog(QCListFragment fragment, Context context, ProductBean productBean) {
        fragment.showQCSolutionDialog(context, productBean);
    }

    public static void openPriceScamDialog(QCListFragment fragment, Context context, ProductBean productBean) {
        fragment.showPriceScamDialog(context, productBean);
    }

    public final void showPriceScamDialog(Context context, ProductBean productBean) {
        // Without SKUs the dialog has nothing to list, so it is not shown.
        if (productBean.skus == null || productBean.skus.isEmpty()) {
            return;
        }

        QCPriceScamSolutionDialog dialog = new QCPriceScamSolutionDialog(context);
        dialog.setProduct(productBean);
        dialog.setCallback(new QCPriceScamSolutionDialog.Callback() {
            @Override
            public void edit() {
                // The dialog is closed before navigating to the edit page, which gets the
                // product's auctionId under "productId".
                dialog.dismiss();

                // 打开轻发布编辑页
                Bundle bundle = new Bundle();
                bundle.putString("productId", productBean.auctionId);
                ServiceLocator.getInstance().getService(INavigatorService.class)
                        .navigate(context, "lazadaseller://com.sc.lazada/lightpublish/presentSemi", bundle);
            }

            @Override
            public void deactivate() {
                // The dialog stays open while the deactivation runs and closes only on success;
                // errors are shown as a toast with the same fallback as delete.
                ProductRepositoryImpl.getInstance().operation(null, productBean.auctionId, "inactivate", new AbsMtopListener() {
                    @Override
                    public void onResponseError(String ret, String message, JSONObject data) {
                        String errMsg = ProductRepositoryImpl.pickMessage(ret, message, data);
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = context.getString(R.string.global_products_operation_failed);
                        }

                        ToastUtils.showError(context, errMsg);
                    }

                    @Override
                    public void onResponseSuccess(String api, String v, JSONObject data) {
                        // 下架商品
                        dialog.dismiss();

                        Pair<Boolean, String> batchResult = ProductRepositoryImpl.parseBatchResult(data);
                        // Results are handled as in the delete flow, except that no selection is
                        // cleared, because this dialog acts on one product outside bulk selection.
                        if (batchResult == null || TextUtils.isEmpty(batchResult.second)) {
                            getRefreshLayout(QCListFragment.this).setRefreshing(true);
                            getViewModel(QCListFragment.this).refresh();

                            ToastUtils.showSuccess(context, context.getString(R.string.global_products_productdeactivated));
                        } else if (batchResult.first) {
                            getRefreshLayout(QCListFragment.this).setRefreshing(true);
                            getViewModel(QCListFragment.this).refresh();
                            ToastUtils.showSuccess(context, batchResult.second);
                        } else {
                            ToastUtils.showWarning(context, batchResult.second);
                        }
                    }
                });
            }

            @Override
            public void delete() {
                // The delete confirmation opens on top of this dialog, which is not dismissed
                // here.
                openDeleteConfirmDialog(QCListFragment.this, context, productBean);
            }
        });
        dialog.show();
    }

    public final void showQCSolutionDialog(Context context, ProductBean productBean) {
        // The dialog needs both the current and the suggested category, so it is not shown when
        // either one is null or empty.
        if (productBean.auctionCategory == null || productBean.suggestedCategory == null
                || productBean.auctionCategory.isEmpty() || productBean.suggestedCategory.isEmpty()) {
            return;
        }
        QCSolutionDialog dialog = new QCSolutionDialog(context, productBean.status == 0,
                productBean.auctionCategory, productBean.suggestedCategory);
        dialog.setSolutionListener(new QCSolutionDialog.QCSolutionListener() {
            @Override
            public void edit() {
                // As in the price scam dialog, editing closes the dialog and navigates with the
                // product's auctionId under "productId".
                dialog.dismiss();

                // 打开轻发布编辑页
                Bundle bundle = new Bundle();
                bundle.putString("productId", productBean.auctionId);
                ServiceLocator.getInstance().getService(INavigatorService.class)
                        .navigate(context, "lazadaseller://com.sc.lazada/lightpublish/presentSemi", bundle);
            }

            @Override
            public void reject() {
                dialog.dismiss();

                // Reasons come from the model at click time, and the single auctionId is passed as
                // the id string.
                List<String> reasons = getViewModel(QCListFragment.this).getRejectReasons().getValue();
                openRejectReasonsDialog(QCListFragment.this, context, productBean.auctionId, reasons);
            }
        });
        dialog.show();
    }

    public final void showRejectReasonsDialog(Context context, String productId, List<String> reasons) {
        // 找不到拒绝原因不允许点击"拒绝"
        if (reasons == null || reasons.isEmpty()) {
            return;
        }

        RejectReasonsDialog dialog = new RejectReasonsDialog(context, reasons);
        // Picking a reason closes the dialog and sends the reject through dismissAndReject.
        dialog.setOnReasonSelectedListener(reason -> dismissAndReject(dialog, productId, reason));
        dialog.show();
    }
}
