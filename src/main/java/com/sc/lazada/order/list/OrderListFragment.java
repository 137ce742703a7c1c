/*
 * Shows one tab of the order list with pull-to-refresh paging, a sort/filter popup, a tips header
 * and a bulk ready-to-ship selection mode. The presenter is asked for data through
 * requestOrderList and requestPage, and updateOrderData and appendOrderData take the results,
 * keeping pageIndex and attachInfo for the next request built by buildQueryParams and getTabParam.
 * Bulk mode is one flag shared by the bulk and quit buttons, the back-press callback and the
 * adapter's selectable state, while bulkDataHelper holds the picked orders and reports their count
 * through onBulkSizeChanged. A lazily built empty view swaps places with the refresh view, and the
 * action bar and back callback follow it.
 */
package com.sc.lazada.order.list;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.core.utils.thread.ThreadUtils;
import com.global.seller.center.middleware.ui.mvp.MVPBaseFragment;
import com.global.seller.center.middleware.ui.view.EmptyView;
import com.global.seller.center.middleware.ui.view.popup.ListPopupWindow;
import com.global.seller.center.middleware.ui.view.recyclerview.BaseRecyclerAdapter;
import com.google.android.material.button.MaterialButton;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.v30.j;
import com.microsoft.clarity.w30.a;
import com.microsoft.clarity.w30.b;
import com.sc.lazada.order.detail.OrderDetailActivity;
import com.sc.lazada.order.detail.rts.BulkRtsActivity;
import com.sc.lazada.order.protocol.DataSource;
import com.sc.lazada.order.protocol.Order;
import com.sc.lazada.order.protocol.OrderData;
import com.sc.lazada.order.protocol.OrderTips;
import com.sc.lazada.order.reverse.detail.OrderReverseDetailActivity;
import com.sc.lazada.order.widgets.RecycleViewDivider;
import com.taobao.qui.component.refresh.CoPullToRefreshView;
import com.taobao.uikit.feature.view.TRecyclerView;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 订单列表页面的 Fragment
 * 此页面显示订单列表，并支持分页和排序功能
 */
public class OrderListFragment extends MVPBaseFragment<OrderListPresenter> implements EventListener, OrderBulkDataHelper.OnSizeChangedListener {

    // 页面加载相关常量
    public static final int PAGE_LIMIT = 100;
    /**
     * Page numbering starts at 1; this value is also the step appendOrderData adds to pageIndex
     * after each loaded page.
     */
    public static final int FIRST_PAGE = 1;
    public static final String LOG_TAG = "OrderFragment";

    // 未完成标签页相关UI组件
    public MaterialButton bulkButton;
    public ActivityResultLauncher<Intent> bulkRtsLauncher;
    /**
     * Holds the orders picked in bulk mode and calls onBulkSizeChanged on this fragment when their
     * count changes; it outlives the view, so a selection survives view recreation.
     */
    public OrderBulkDataHelper bulkDataHelper = new OrderBulkDataHelper(10, this);
    /**
     * Survives onDestroyView, so initView rebuilds the action bar in the same state on the next
     * view.
     */
    public boolean bulkMode;
    public ViewGroup actionLayout;
    public MaterialButton quitButton;
    /**
     * Only enabled while bulk mode is on for the pendingAll tab with a non-empty list, so a back
     * press first leaves bulk mode instead of closing the screen.
     */
    public final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) { // 默认关闭
        @Override
        public void handleOnBackPressed() {
            // Disabled before anything else, so the re-dispatch in the else branch skips this
            // callback and reaches the next handler instead of looping back here.
            backPressedCallback.setEnabled(false);
            if (bulkMode) {
                bulkMode = false;
                // Pending transitions are ended before a new delayed transition starts, so the
                // quit button's hide animates from a settled layout.
                TransitionManager.endTransitions(actionLayout);
                quitButton.setVisibility(View.GONE);
                TransitionManager.beginDelayedTransition(actionLayout);
                bulkButton.setText(R.string.order_start_bulk_rts);
                bulkButton.setEnabled(true);
                // Turning off selection mode leaves bulkDataHelper untouched, so the picked orders
                // are still there if bulk mode is entered again.
                orderAdapter.setSelectable(false);
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // Reached only if the callback is invoked while bulk mode is off; since it was
                    // just disabled, the dispatcher hands the press to the activity's normal back
                    // handling.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                }
            }
        }
    };

    // UI 组件
    public CoPullToRefreshView refreshView;
    public TRecyclerView recyclerView;
    public OrderListAdapter orderAdapter;
    public EmptyView emptyView;
    public TextView sortFieldView;
    public TextView sortLabel;
    public View sortContainer;
    public ListPopupWindow sortPopupWindow;

    // 刷新监听器，用于下拉刷新
    public CoPullToRefreshView.OnRefreshListener refreshListener;

    // 页面状态和数据
    public AtomicInteger pageIndex = new AtomicInteger(FIRST_PAGE);
    /**
     * Opaque paging token from the last response; buildQueryParams sends it back only when asked
     * to, so a fresh first-page request goes without it.
     */
    public String attachInfo;
    public String sortField;
    public String sortParamName;
    public int tabIndex = 0;
    /**
     * Stays true until the first updateOrderData finishes, which is what lets showEmptyView start
     * the auto-scroll only for the first empty result.
     */
    public AtomicBoolean firstLoad = new AtomicBoolean(true);
    public ArrayList<DataSource> subTabs;
    public DataSource currentTab;
    public OrderData orderData;
    public DataSource selectedFilter;
    public boolean backBlocked = false;
    public String[] lastSortNames;
    public View headerView;
    public String sortOrder;
    public String activeKey;
    public LayoutInflater layoutInflater;

    public View rootView;

    /**
     * Undoes one step of the page counter, giving a caller a way to roll pageIndex back by one.
     */
    public void decrementPage() {
        pageIndex.addAndGet(-1);
    }

    /**
     * 设置 activeKey
     */
    public void setActiveKey(String key) {
        this.activeKey = key;
    }

    /**
     * 比较两个名称数组是否相同
     *
     * @param sortNames 新的名称数组
     * @return 两个数组内容是否一致
     */
    public final boolean isSameArray(String[] sortNames, String[] sortValues) {
        // Same reference, including both null, counts as equal; one null alone never does, and
        // after that elements are compared pairwise in order.
        if (sortNames == sortValues) return true;
        if (sortNames == null || sortValues == null) return false;
        if (sortNames.length != sortValues.length) return false;

        for (int i = 0; i < sortNames.length; i++) {
            if (!StringHelper.isEqual(sortNames[i], sortValues[i])) return false;
        }
        return true;
    }

    /**
     * 初始化视图
     */
    public final void initView() {
        // 获取下拉刷新视图
        refreshView = rootView.findViewById(R.id.corder_swipe_refresh_layout);

        // 设置 RecyclerView
        recyclerView = rootView.findViewById(R.id.order_main_list);
        // A vertical LinearLayoutManager is the default, so the list scrolls top to bottom.
        recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));

        // 设置适配器
        orderAdapter = new OrderListAdapter(getContext(), null, bulkMode);
        recyclerView.setAdapter(orderAdapter);
        // The divider is 10dp thick in the qn_f7f7f7 colour, converted to pixels for the current
        // screen density.
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, DisplayMetricsUtil.dpToPx(10), getResources().getColor(R.color.qn_f7f7f7)));
        // 设置订单项点击事件
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<Order>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Order order, int position) {
                // Orders without an id are ignored both for selection and for opening details.
                if (order == null || TextUtils.isEmpty(order.orderId)) {
                    return;
                }

                // In selection mode a tap only toggles membership in bulkDataHelper; the selected
                // flag is read as already set for this tap, and no detail page opens.
                if (orderAdapter.isSelectable()) {
                    if (order.selected) {
                        // When the helper refuses the order, the flag is reset and a toast names
                        // the size limit, so the row and the helper stay in step.
                        if (!bulkDataHelper.addOrder(order)) {
                            order.selected = false;
                            showToast(R.string.order_error_add_max_size);
                        }
                    } else {
                        bulkDataHelper.removeOrder(order);
                    }
                    return;
                }

                // Return orders open the reverse detail page keyed by reverseOrderId; everything
                // else opens the normal detail page with the tab and activeKey in use.
                if ("RETURN".equalsIgnoreCase(order.orderType)) { //退货单
                    Intent intent = new Intent(getContext(), OrderReverseDetailActivity.class);
                    intent.putExtra("reverseOrderId", order.reverseOrderId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), OrderDetailActivity.class);
                    intent.putExtra("orderId", order.orderId);
                    intent.putExtra("tab", getTabParam());
                    intent.putExtra("activeKey", activeKey);
                    // 启动订单详情页面
                    startActivity(intent);
                }
            }
        });

        // 设置下拉刷新监听器
        refreshListener = new CoPullToRefreshView.OnRefreshListener() {
            // Pull-down always asks for a full reload from the first page.
            @Override
            public void onPullDown() {
                // 下拉刷新，获取最新数据
                presenter.requestOrderList(true);
            }

            // Pull-up asks for the page after the last one kept; with pageIndex at 2 it requests
            // page 3, and appendOrderData advances pageIndex when that page arrives.
            @Override
            public void onPullUp() {
                // 上拉加载更多
                presenter.requestPage(pageIndex.get() + 1);
            }
        };
        // The same listener object is also handed to the empty view in showEmptyView, so pulling
        // on the empty state reloads the list too.
        refreshView.setOnRefreshListener(refreshListener);

        sortFieldView = rootView.findViewById(R.id.spinner_sort_field);
        sortLabel = rootView.findViewById(R.id.tv_order_sort);
        sortContainer = rootView.findViewById(R.id.order_sort_container);

        // 未完成标签页相关UI组件
        actionLayout = rootView.findViewById(R.id.action_layout);
        // Quit goes through handleOnBackPressed so leaving bulk mode by button and by back press
        // share one path.
        quitButton = actionLayout.findViewById(R.id.quit_btn);
        bulkButton = actionLayout.findViewById(R.id.bulk_btn);
        quitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.r();
                backPressedCallback.handleOnBackPressed();
            }
        });
        bulkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in bulk mode sends the picked order ids to BulkRtsActivity; its
                // result comes back to the launcher registered in onAttach.
                if (bulkMode) { // 表示处于批量挑单状态，可以进入批量RTS页面
                    long[] orderIds = bulkDataHelper.getOrderIds();
                    a.e(orderIds);

                    final Intent intent = new Intent(getContext(), BulkRtsActivity.class);
                    intent.putExtra("key_tab", getTabParam());
                    intent.putExtra("key_active_key", activeKey);
                    intent.putExtra("key_order_ids", orderIds);
                    bulkRtsLauncher.launch(intent);
                } else {
                    a.v();
                    // The back callback is enabled on entering bulk mode so the next back press
                    // leaves bulk mode first.
                    backPressedCallback.setEnabled(true); // 开关打开
                    bulkMode = true;
                    TransitionManager.endTransitions(actionLayout);
                    TransitionManager.beginDelayedTransition(actionLayout);
                    quitButton.setVisibility(View.VISIBLE);
                    bulkButton.setText(R.string.order_rts);
                    // The RTS button is usable only if orders are already picked; later count
                    // changes reach it through onBulkSizeChanged.
                    bulkButton.setEnabled(bulkDataHelper.getOrderCount() > 0);
                    orderAdapter.setSelectable(true);
                }
            }
        });

        // 根据当前标签设置批量操作区域的状态
        if (isPendingAllTab()) {
            // The bulk action bar exists only for the pendingAll tab and is restored here from
            // bulkMode and the helper's count when the view is rebuilt.
            actionLayout.setVisibility(View.VISIBLE);
            if (bulkMode) {
                quitButton.setVisibility(View.VISIBLE);
                bulkButton.setText(R.string.order_rts);
                bulkButton.setEnabled(bulkDataHelper.getOrderCount() > 0);
            } else {
                quitButton.setVisibility(View.GONE);
                bulkButton.setText(R.string.order_start_bulk_rts);
                bulkButton.setEnabled(true);
            }
        } else {
            actionLayout.setVisibility(View.GONE);
        }

        // 如果已有数据，更新显示
        if (orderData != null) {
            // Data loaded before this view existed is shown now; since it is the same object,
            // updateOrderData keeps the current bulk selection.
            updateOrderData(orderData);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered in onAttach because registerForActivityResult has to be called before the
        // fragment reaches the started state.
        bulkRtsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only a successful bulk RTS reloads the list; a cancelled one leaves the list and
                // selection as they are.
                if (result.getResultCode() == Activity.RESULT_OK && presenter != null) {
                    presenter.requestOrderList(true);
                }
            }
        });
    }

    @Override
    public void onBulkSizeChanged(int size) {
        // Outside bulk mode the button reads as the start action and stays enabled whatever the
        // count.
        if (bulkMode && bulkButton != null) {
            bulkButton.setEnabled(size > 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Passing this fragment as lifecycle owner ties the callback to its lifecycle, so it
            // stops being active once the fragment is destroyed.
            activity.getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initView needs rootView to be set, so the layout is inflated before it is called.
        rootView = inflater.inflate(R.layout.lyt_order_list_fragment, container, false);
        this.layoutInflater = inflater;
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference makes showEmptyView build a fresh empty view inside the next view
        // hierarchy. The header view is dropped too, so the next list inflates its own copy.
        emptyView = null;
        // Both references point into the destroyed hierarchy; clearing them makes showEmptyView
        // and ensureHeaderView build fresh ones for the next view.
        headerView = null;
    }

    @Override
    public void onFragmentSelected() {
        // A spinner is shown only when nothing has been loaded yet; later selections refresh
        // without it.
        if (orderData == null) {
            showProgress();
        }

        // The reload is skipped when data exists and bulk mode is on, so switching tabs does not
        // reload while the user is picking orders.
        if (presenter != null && shouldLoadData()) {
            presenter.requestOrderList(true); // 整个页面第一次进来会请求并显示一次loading
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @Override
    public void refreshFragment() {
        super.refreshFragment();
        UTTrackUtil.pageAppear(this.getActivity(), "Page_Order_List", b.c, null);
        refreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 判断是否应该加载数据
     */
    public boolean shouldLoadData() {
        // True when nothing is loaded yet or bulk mode is off; only loaded data in bulk mode
        // returns false.
        return orderData == null || !bulkMode;
    }

    public final void refreshData() {
    }

    public DataSource getCurrentTab() {
        return currentTab;
    }

    public ArrayList<DataSource> getSubTabs() {
        return subTabs;
    }

    /**
     * 设置当前标签
     */
    public void setCurrentTab(DataSource currentTab) {
        this.currentTab = currentTab;
    }

    /**
     * 创建 Presenter 实例
     */
    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter(this);
    }

    /**
     * 初始化筛选菜单
     */
    public void setupFilterMenu(ArrayList<DataSource> filterMap, String selectedValue) {
        // A null or empty list leaves the sort area and popup as they were.
        if (filterMap == null || filterMap.isEmpty()) {
            return;
        }

        this.sortLabel.setText(R.string.lazada_order_sort_name);

        final int size = filterMap.size();
        String[] sortNames = new String[size];
        for (int i = 0; i < size; i++) {
            sortNames[i] = filterMap.get(i).getText();
        }

        // 根据筛选项数量显示排序区域
        sortContainer.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

        // When the names match lastSortNames, the popup, its listeners and its highlighted item
        // are left unchanged.
        boolean needUpdate = !isSameArray(sortNames, this.lastSortNames);
        if (!needUpdate) {
            return;
        }

        // The first option is shown by default; the loop below replaces it if an option matches
        // selectedValue.
        if (size > 0) {
            sortFieldView.setText(sortNames[0]);
        }

        sortFieldView.setOnClickListener(v -> toggleSortPopup(v));

        // A new popup anchored to the sort field replaces the old one, so only the latest options
        // are listed.
        this.sortPopupWindow = new ListPopupWindow(getContext(), this.sortFieldView);
        this.sortPopupWindow.setMenuBgRes(R.drawable.qui_popup_menu_left_down);
        // 添加菜单项
        for (DataSource item : filterMap) {
            // Each item's lambda captures its own DataSource, so a tap applies that exact filter.
            this.sortPopupWindow.addItem(item.getText(), v -> onFilterSelected(item, v));
            Log.d(LOG_TAG, "set filter size:" + filterMap.size() + ", text:" + item.getText());

            // Matching is by display text, so the highlight and label follow whichever option
            // carries the selected text.
            if (StringHelper.isEqual(item.getText(), selectedValue)) {
                this.sortPopupWindow.setSelectItem(selectedValue);
                this.sortFieldView.setText(selectedValue);
            }
        }
    }

    public String getSelectedFilterText() {
        // Returns null when no filter has been chosen yet.
        return this.selectedFilter != null ? this.selectedFilter.getText() : null;
    }

    /**
     * 切换排序弹窗显示状态
     */
    private void toggleSortPopup(View anchor) {
        // The popup only exists after setupFilterMenu has run with options, hence the null check.
        if (this.sortPopupWindow != null) {
            this.sortPopupWindow.togglePopupWindow();
        }
    }

    /**
     * 处理筛选结果
     */
    private void onFilterSelected(DataSource filter, View v) {
        // The chosen filter is stored before the reload, so buildQueryParams and getTabParam
        // already use it for the new request.
        a.m(filter.getKey());
        setSelectedFilter(filter);
        refreshOrders();
    }

    /**
     * 刷新订单数据
     */
    public void refreshOrders() {
        // Shows the spinner first, then asks for a full reload from the first page.
        showProgress();
        presenter.requestOrderList(true);
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public void setSelectedFilter(DataSource selectedSortField) {
        this.selectedFilter = selectedSortField;
    }

    public void setBackBlocked(boolean blocked) {
        // The callback state is recomputed only when the blocked value actually changes.
        if (backBlocked != blocked) {
            backBlocked = blocked;
            if (isPendingAllTab()) {
                // Back handling stays on only when the empty view is hidden, nothing blocks it,
                // the fragment is visible and bulk mode is on; any one of these failing disables
                // it.
                backPressedCallback.setEnabled(!isEmptyViewShown() && !blocked && getUserVisibleHint() && bulkMode);
            }
        }
    }

    /**
     * 更新订单列表数据
     */
    public void updateOrderData(OrderData orderData) {
        // The selection is reset only for a new data object; passing the already held object, as
        // initView does, keeps the picked orders.
        final boolean firstLoad = this.orderData != orderData;
        this.orderData = orderData;
        // activeKey is taken before the adapter check, so it is kept even when no view exists yet.
        if (orderData.model != null && orderData.model.tabs != null) {
            this.activeKey = orderData.model.tabs.getActiveKey();
        }
        // Without a view the data is only stored; initView shows it later.
        if (orderAdapter == null) {
            return;
        }
        this.attachInfo = orderData.attachInfo;
        FragmentActivity activity = getActivity();
        // The filter options come from the activity's current tab, so they are rebuilt only when
        // hosted by OrderListActivity.
        if (activity instanceof OrderListActivity) {
            final int currentTab = ((OrderListActivity) activity).getCurrentTab();
            try {

                if (orderData.model != null && orderData.model.tabs != null) {
                    // An out-of-range tab index or a missing child list throws here and is caught
                    // below, which also skips hideProgress.
                    subTabs = orderData.model.tabs.getDataSource().get(currentTab).getChildren();
                    setupFilterMenu(subTabs, selectedFilter != null ? selectedFilter.getText() : null);
                }
                hideProgress();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (firstLoad) {
                // Picked orders from the previous data set are dropped because they may not be in
                // the new list.
                bulkDataHelper.clearOrders();
            }
            // setData replaces the list rather than appending to it; paging goes through
            // appendOrderData.
            orderAdapter.setData(orderData.model.orders);
            showEmptyView(orderAdapter.getItemCount() <= 0);
            // The footer for pull-up loading shows only while the server says more pages remain.
            refreshView.setEnableFooter(!orderData.pageEnd); // 是否展示footer
            refreshView.setRefreshComplete(null);

            final OrderTips tips = orderData.model.tips;
            // The header is added only when warning or seeDetail carries text, and is removed from
            // the list otherwise so an old tip does not linger.
            if (hasTipContent(tips)) {
                ensureHeaderView();
                headerView.setBackgroundColor(j.t(tips.backgroundColor, Color.WHITE));
                TextView tvOrderTips = headerView.findViewById(R.id.tv_order_tips);
                TextView tvOrderSeeDetail = headerView.findViewById(R.id.tv_order_see_detail);
                bindTip(tvOrderTips, tips.warning);
                bindTip(tvOrderSeeDetail, tips.seeDetail);
            } else if (headerView != null) {
                recyclerView.removeHeaderView(headerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any first-page load resets paging to page 1, so the next pull-up asks for page 2.
        this.pageIndex.set(FIRST_PAGE);
        this.firstLoad.set(false);
    }

    /**
     * 隐藏进度条并更新空视图
     */
    public void finishLoading() {
        // Shows the empty view when the adapter holds no items after loading ends.
        hideProgress();
        showEmptyView(orderAdapter.getItemCount() <= 0);
    }

    /**
     * 添加订单列表数据
     */
    public void appendOrderData(OrderData orderData) {
        try {
            // New orders are added to the end; the attachInfo of this response replaces the old
            // one for the next page request.
            orderAdapter.appendData(orderData.model.orders);
            this.attachInfo = orderData.attachInfo;
            refreshView.setEnableFooter(!orderData.pageEnd); // 是否展示footer
            refreshView.setFooterRefreshComplete(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // FIRST_PAGE is 1, so this moves pageIndex forward one page, for example from 2 to 3.
        pageIndex.addAndGet(FIRST_PAGE);
    }

    /**
     * 显示或隐藏空视图
     */
    public void showEmptyView(boolean show) {
        // Hiding needs no work when no empty view was ever made.
        if (!show && emptyView == null) {
            return;
        }
        // The empty view is created lazily once per view hierarchy and added to the refresh view's
        // parent with the same layout params, so it occupies the same slot.
        if (emptyView == null) {
            emptyView = new EmptyView(getContext());
            emptyView.setCanRefresh(true).build();
            ViewGroup parent = (ViewGroup) refreshView.getParent();
            parent.addView(emptyView, refreshView.getLayoutParams());
        }

        // Any pull-to-refresh spinner still running inside the empty view is stopped before it is
        // shown or hidden.
        CoPullToRefreshView innerRefreshView = emptyView.getRefreshView();
        if (innerRefreshView != null) {
            innerRefreshView.setRefreshComplete(null);
        }

        // Shares the list's refresh listener, so a pull on the empty view reloads the list.
        emptyView.setOnRefreshListener(refreshListener);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        refreshView.setVisibility(show ? View.GONE : View.VISIBLE);

        // The bulk action bar is visible only with a non-empty list on the pendingAll tab.
        if (!show && isPendingAllTab()) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            actionLayout.setVisibility(View.GONE);
        }
        if (isPendingAllTab()) {
            // Same rule as setBackBlocked: bulk back handling needs a visible list, no block,
            // visibility to the user and bulk mode.
            backPressedCallback.setEnabled(!show && !backBlocked && getUserVisibleHint() && bulkMode);
        }
        // Only the first empty result triggers the synthetic swipe, since updateOrderData clears
        // firstLoad right after calling here.
        if (show && this.firstLoad.get()) {
            performAutoScroll();
        }
    }

    /**
     * 主线程空闲时在后台模拟一次从屏幕中心向上滑动的手势
     */
    public final void performAutoScroll() {
        // The idle handler runs once, after the main queue has drained, and returning false
        // removes it.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // The events are sent from a worker thread because Instrumentation.sendPointerSync
                // refuses to run on the main thread and waits for each event to be handled.
                ThreadUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Down time is 500ms ahead of now; all later event times are counted from
                        // it.
                        final long downTime = SystemClock.uptimeMillis() + 500L;
                        long eventTime = downTime;
                        // The gesture starts at the middle of the screen.
                        final float xpos = DisplayMetricsUtil.getScreenWidth() / 2;
                        final float ypos = DisplayMetricsUtil.getScreenHeight() / 2;
                        // Each move step goes 10dp upward; at density 3 that is 30px, so from
                        // y=1000 the last move reaches 1000-14*30=580.
                        final int scrollStep = -DisplayMetricsUtil.dpToPx(10);
                        float tempYpos = ypos;
                        long eventTempTime = eventTime;
                        try {
                            Instrumentation instrumentation = new Instrumentation();
                            // The sequence is one down, fifteen moves and one up, all sharing the
                            // same down time.
                            instrumentation.sendPointerSync(MotionEvent.obtain(
                                    downTime,
                                    eventTime,
                                    MotionEvent.ACTION_DOWN,
                                    xpos,
                                    ypos,
                                    0
                            ));

                            for (int i = 0; i < 15; i++) {
                                instrumentation.sendPointerSync(MotionEvent.obtain(
                                        downTime,
                                        eventTempTime,
                                        MotionEvent.ACTION_MOVE,
                                        xpos,
                                        tempYpos,
                                        0
                                ));
                                // The position and time advance after every move except the last,
                                // so the up event lands where the last move did, 70ms after down.
                                if (i != 14) {
                                    tempYpos += scrollStep;
                                    eventTempTime += 5;
                                }
                            }
                            instrumentation.sendPointerSync(MotionEvent.obtain(
                                    downTime,
                                    eventTempTime,
                                    MotionEvent.ACTION_UP,
                                    xpos,
                                    tempYpos,
                                    0
                            ));
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }, "");
                // false unregisters the idle handler so the swipe is sent only once per call.
                return false;
            }
        });
    }

    public final boolean isEmptyViewShown() {
        // False when no empty view exists yet or it is hidden.
        return this.emptyView != null && this.emptyView.getVisibility() == View.VISIBLE;
    }

    public boolean isPendingAllTab() {
        // Bulk RTS features apply only to the tab whose key is exactly pendingAll.
        return currentTab != null && "pendingAll".equals(currentTab.getKey());
    }

    /**
     * 生成查询参数
     */
    public Map<String, String> buildQueryParams(boolean addAttach) {
        // The tab code is computed first so the filter and tab rules of getTabParam apply to the
        // query too.
        final String tabCode = getTabParam();

        // Missing sort settings fall back to sort=orderDate and sortOrder=desc.
        String currentSortField = this.sortField != null ? this.sortField : "orderDate";
        String currentSortOrder = this.sortOrder != null ? this.sortOrder : "desc";
        String currentSortParamName = this.sortParamName != null ? this.sortParamName : "sort";

        Map<String, String> params = new HashMap<>(6);
        // The attachInfo key is always present; its value is null when addAttach is false.
        params.put("attachInfo", addAttach ? attachInfo : null);
        params.put(currentSortParamName, currentSortField);
        params.put("sortOrder", currentSortOrder);
        // A filter adds its own parameter only when it names one; its key is the value sent.
        if (selectedFilter != null && !TextUtils.isEmpty(selectedFilter.getParamName())) {
            params.put(selectedFilter.getParamName(), selectedFilter.getKey());
        }
        // An empty tab code is left out rather than sent as an empty value.
        if (!TextUtils.isEmpty(tabCode)) {
            params.put("tab", tabCode);
        }
        return params;
    }

    public String getTabParam() {
        // The current tab's own tab code takes precedence; the filter's code is used only when the
        // current tab has none.
        if (selectedFilter != null && !TextUtils.isEmpty(selectedFilter.tab)) {
            if (currentTab != null && !TextUtils.isEmpty(currentTab.tab)) {
                return currentTab.tab;
            }
            return selectedFilter.tab;
        } else {
            // Without a filter code the current tab's code is used, then its key; for example a
            // tab with key pendingAll and no code gives pendingAll, and no tab at all gives an
            // empty string.
            if (currentTab != null && !TextUtils.isEmpty(currentTab.tab)) {
                return currentTab.tab;
            }
            return currentTab == null ? "" : currentTab.getKey();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Uses the incoming visibility value directly, and applies the same rule as showEmptyView
        // only on the pendingAll tab.
        if (isPendingAllTab()) {
            backPressedCallback.setEnabled(!isEmptyViewShown() && !backBlocked && isVisibleToUser && bulkMode);
        }
    }

    public final void ensureHeaderView() {
        // The header is inflated once with no parent and reused across data updates until
        // onDestroyView clears it.
        if (this.headerView == null) {
            this.headerView = LayoutInflater.from(getActivity()).inflate(R.layout.lyt_fragment_order_list_header, null);
        }
        // Adds it only when the list has no header yet, so repeated updates never stack copies.
        if (this.recyclerView.getHeaderViewsCount() < 1) {
            this.recyclerView.addHeaderView(headerView);
        }
    }

    public final boolean hasTipContent(OrderTips tips) {
        // No tips, or tips with neither text object, mean no header.
        if (tips == null) {
            return false;
        }

        if (tips.warning == null && tips.seeDetail == null) {
            return false;
        }

        // Either text being non-empty is enough to show the header.
        if (tips.warning != null && !TextUtils.isEmpty(tips.warning.text)) {
            return true;
        }

        return tips.seeDetail != null && !TextUtils.isEmpty(tips.seeDetail.text);
    }

    public final void bindTip(TextView tipText, OrderTips.Text styledText) {
        // A missing or empty text hides just that line, leaving the other tip line as it is.
        if (styledText == null || TextUtils.isEmpty(styledText.text)) {
            tipText.setVisibility(View.GONE);
            return;
        }

        tipText.setVisibility(View.VISIBLE);
        tipText.setText(styledText.text);
        tipText.setTextColor(j.s(styledText.textColor));
        if (!TextUtils.isEmpty(styledText.jumpUrl)) {
            // A link is attached only when the tip has a jump URL; otherwise the old listener is
            // cleared so a reused header view does not keep a stale link.
            tipText.setOnClickListener(v -> openJumpUrl(styledText, v));
        } else {
            tipText.setOnClickListener(null);
        }
    }

    private void openJumpUrl(OrderTips.Text styledText, View v) {
        // The URL is opened from the hosting activity through the QAP plugin instance.
        QAPInstance.getInstance().openUrl(this.getActivity(), styledText.jumpUrl);
    }
}
