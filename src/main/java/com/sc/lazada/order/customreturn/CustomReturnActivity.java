/*
 * Shows a seller's customer returns in two tabs, each with a row of status summaries, a
 * time-period filter and a paged list of return orders. Each full reload goes through
 * requestAllData, which creates a fresh homeAllData and starts two separate model requests. The
 * summary callback keeps a title row at index 0 and the summary at index 1, while the order
 * callback appends a list-title row and then order rows or a no-data row. The adapter therefore
 * receives one mixed list told apart by viewType. Tab, summary, period and custom-date handlers
 * change the filter fields that each request reads. Pull-down reloads everything, and pull-up
 * appends the next page.
 */
package com.sc.lazada.order.customreturn;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.kit.widget.TimePeriodEmun;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.base.list.AbsListAdapter;
import com.global.seller.center.middleware.ui.view.LazadaTitleBar;
import com.global.seller.center.middleware.ui.view.TimeChoosePopupWindow;
import com.global.seller.center.middleware.ui.view.dto.ChooseViewListener;
import com.global.seller.center.middleware.ui.view.tablayout.CommonTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.sc.lazada.order.customreturn.adapter.CustomReturnHomeListAdapter;
import com.sc.lazada.order.customreturn.adapter.StatusHistoryAdapter;
import com.sc.lazada.order.customreturn.adapter.SummaryActionListener;
import com.sc.lazada.order.customreturn.dto.ChooseDate;
import com.sc.lazada.order.customreturn.dto.CustomReturnHomeItemData;
import com.sc.lazada.order.customreturn.dto.CustomReturnMultiType;
import com.sc.lazada.order.customreturn.dto.HistoryData;
import com.sc.lazada.order.customreturn.dto.ReturnOrderItemData;
import com.sc.lazada.order.customreturn.dto.SummaryData;
import com.sc.lazada.order.customreturn.dto.TabItem;
import com.sc.lazada.order.customreturn.model.CustomReturnModel;
import com.sc.lazada.order.customreturn.uttrack.CustomReturnUTTrackHelper;
import com.sc.lazada.order.customreturn.widget.ReturnOrderActionListener;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CustomReturnActivity extends AbsBaseActivity implements CustomReturnModel.CustomReturnCallback,
        CommonTabLayout.OnTabSelectListener,
        ChooseViewListener, CoPullToRefreshView.OnRefreshListener,
        ReturnOrderActionListener, SummaryActionListener {
    private LazadaTitleBar titleBar;
    private CommonTabLayout tabLayout;
    private CustomReturnHomeListAdapter adapter;
    private CustomReturnModel model;
    private RecyclerView listView;
    private CoPullToRefreshView refreshView;
    /**
     * The page number starts at 1. It is reset to 1 on a reload, incremented before a load-more
     * request and decremented again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent with every order-list request.
     */
    private int pageSize = 20;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_custom_return);
        initView();
        initData();
    }

    /**
     * Display titles, index-aligned with titleItems, whose codes "In Progress" and "Closed" are
     * what requests send as the tab code.
     */
    private String[] titles;
    private TabItem[] titleItems;
    /**
     * the current tab code
     */
    private String currentTabCode;
    /**
     * Container toggled by showExceptionView, which shows either errorView or emptyView inside it.
     */
    private View errorLayout;
    private View errorView;
    private View emptyView;
    /**
     * Shared row list, replaced on every requestAllData and filled by both model callbacks before
     * being handed to the adapter.
     */
    private List<CustomReturnHomeItemData> homeAllData;
    /**
     * summary code, -1 when no summary item is selected
     */
    private int currentSummaryCode = -1;
    /**
     * current date range
     */
    private String currentDateRange = "";
    /**
     * The last period applied. It is copied into the list-title row and restores the period label
     * when the custom-range dialog closes.
     */
    private TimePeriodEmun currantTimePeriod = TimePeriodEmun.TIME_ALL;
    private View tipWindow;
    private View retryBt;

    private void initView() {
        titleBar = findViewById(R.id.custom_return_title);
        // The search action navigates to /customer_return/search under the scheme and host from
        // AppUriConfig.
        com.microsoft.clarity.yd0.c search = new com.microsoft.clarity.yd0.c(R.drawable.custom_return_search, v -> {
            CustomReturnUTTrackHelper.clickSearch();
            Dragon.navigation(getApplicationContext(), NavUri.get().scheme(com.microsoft.clarity.aj.AppUriConfig.getScheme()).host(com.microsoft.clarity.aj.AppUriConfig.getHost()).path("/customer_return/search")).start();
        });
        titleBar.addRightAction(search);
        tabLayout = findViewById(R.id.custom_return_tab);
        titles = new String[]{getString(R.string.custom_return_tab_in_progress), getString(R.string.custom_return_tab_closed)};
        titleItems = new TabItem[]{new TabItem(titles[0], "In Progress"), new TabItem(titles[1], "Closed")};
        tabLayout.setTitles(titles);
        tabLayout.setOnTabSelectListener(this);
        listView = findViewById(R.id.custom_return_list);
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomReturnHomeListAdapter(this, new CustomReturnMultiType(this));
        adapter.setClickSummaryItem(summaryData -> {
            CustomReturnUTTrackHelper.clickIndex(summaryData.selected, summaryData.itemName);
            // Selecting a summary item filters the list by its sellerStatusCode; deselecting it
            // sets -1 to clear that filter. Both cases then reload summary and list.
            if (summaryData.selected) {
                currentSummaryCode = summaryData.sellerStatusCode;
            } else {
                currentSummaryCode = -1;
            }
            requestAllData();
        });
        listView.setAdapter(adapter);
        adapter.setChooseTimeListener(this);
        adapter.setActionListener(this);
        adapter.setSummaryActionListener(this);
        refreshView = findViewById(R.id.custom_return_refresh);
        refreshView.setOnRefreshListener(this);
        tipWindow = findViewById(R.id.summary_item_tip_window);
        errorLayout = findViewById(R.id.custom_return_error_layout);
        errorView = findViewById(R.id.response_error_view);
        emptyView = findViewById(R.id.no_data_view);
        retryBt = findViewById(R.id.error_retry_view);
        // Retry runs the same full reload as pull-down.
        retryBt.setOnClickListener(v -> requestAllData());
    }

    private void initData() {
        model = new CustomReturnModel();
        model.setDataCallback(this);
        Intent intent = getIntent();
        Uri data = intent.getData();
        // When tabIndex is 1, the method selects that tab and returns without setting
        // currentTabCode or calling requestAllData here. Any other number, a non-number or a
        // missing data URI falls through to the in-progress tab.
        if (data != null && !TextUtils.isEmpty(data.getQueryParameter("tabIndex"))) {
            String index = data.getQueryParameter("tabIndex");
            try {
                int tabIndex = Integer.parseInt(index);
                if (tabIndex == 1) {
                    tabLayout.setSelectedTab(tabIndex);
                    tabLayout.setCurrentTab(tabIndex);
                    return;
                }
            } catch (Exception e) {
                //ignore
            }
        }
        //default currentTab is in progress
        currentTabCode = titleItems[0].code;
        requestAllData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a page event on every resume, not only on first open.
        UTTrackUtil.commitCustomEvent("Page_Custom_Returns", "Page_Custom_Returns");
    }

    @Override
    public String getUTPageName() {
        return "Page_Custom_Returns";
    }

    @Override
    public String getUTSpm() {
        return CustomReturnUTTrackHelper.SPM_LIST;
    }

    @Override
    public void onTabSelect(int position) {
        // Guards against a callback arriving before initView has built titleItems.
        if (titleItems == null) {
            return;
        }
        currentTabCode = titleItems[position].code;
        CustomReturnUTTrackHelper.clickTab(currentTabCode);
        // A new tab starts unfiltered: the summary selection, period and date range are all reset
        // before reloading.
        currentSummaryCode = -1;
        adapter.setCurrentTab(currentTabCode);
        currantTimePeriod = TimePeriodEmun.TIME_ALL;
        currentDateRange = "";
        requestAllData();
    }

    @Override
    public void doneChoose(int labelPos, TimeChoosePopupWindow.ChartChooseModel model) {
        CustomReturnUTTrackHelper.clickPeriod(model.timePeriod);
        if (model.timePeriod == TimePeriodEmun.TIME_TODAY) {
            Calendar start = Calendar.getInstance();
            start.setTime(new Date());
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            Calendar end = Calendar.getInstance();
            end.setTime(new Date());
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            currentDateRange = start.getTimeInMillis() + "-" + end.getTimeInMillis();
            currantTimePeriod = model.timePeriod;
            requestAllData();
        } else if (model.timePeriod == TimePeriodEmun.TIME_YESTERDAY) {
            Calendar start = Calendar.getInstance();
            start.setTime(new Date());
            start.add(Calendar.DAY_OF_MONTH, -1);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            Calendar end = Calendar.getInstance();
            end.setTime(new Date());
            end.add(Calendar.DAY_OF_MONTH, -1);
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            currentDateRange = start.getTimeInMillis() + "-" + end.getTimeInMillis();
            currantTimePeriod = model.timePeriod;
            requestAllData();
        } else if (model.timePeriod == TimePeriodEmun.TIME_1W) {
            Calendar start = Calendar.getInstance();
            start.setTime(new Date());
            start.add(Calendar.DAY_OF_MONTH, -7);
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            Calendar end = Calendar.getInstance();
            end.setTime(new Date());
            end.set(Calendar.HOUR_OF_DAY, 23);
            end.set(Calendar.MINUTE, 59);
            end.set(Calendar.SECOND, 59);
            currentDateRange = start.getTimeInMillis() + "-" + end.getTimeInMillis();
            currantTimePeriod = model.timePeriod;
            requestAllData();
        } else if (model.timePeriod == TimePeriodEmun.TIME_ALL) {
            currentDateRange = "";
            currantTimePeriod = model.timePeriod;
            requestAllData();
        } else if (model.timePeriod == TimePeriodEmun.TIME_CUSTOM) {
            showCustomTimeSettingDialog();
        }
    }

    private void showCustomTimeSettingDialog() {
        // Showing a dialog on a finishing or destroyed activity is avoided.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(R.layout.layout_custom_range_dialog, null);
        handleCustomTimeDialogView(contentView, dialog);
        dialog.setContentView(contentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        // Closing resets the label to currantTimePeriod. Cancel therefore shows the previous
        // period again, while Done has already set TIME_CUSTOM before it closes the dialog.
        dialog.setOnDismissListener(dialogInterface -> {
            adapter.setTimeChooseLabelText(currantTimePeriod);
        });
    }

    /**
     * Each date TextView keeps the chosen day's millis in its tag. Done needs both tags set,
     * otherwise it shows a toast and keeps the dialog open. The range then uses the same
     * "start-end" format as the presets.
     */
    private void handleCustomTimeDialogView(View contentView, BottomSheetDialog dialog) {
        View cancel = contentView.findViewById(R.id.time_range_cancel);
        View done = contentView.findViewById(R.id.time_range_submit);
        TextView start = contentView.findViewById(R.id.time_range_start);
        TextView end = contentView.findViewById(R.id.time_range_end);
        cancel.setOnClickListener(v -> dialog.dismiss());
        start.setOnClickListener(v -> handleChooseTimeDialog(start, true));
        end.setOnClickListener(v -> handleChooseTimeDialog(end, false));
        done.setOnClickListener(v -> {
            if (start.getTag() ==null || end.getTag()  == null) {
                ToastHelper.showToast(this, getString(R.string.custom_return_custom_time_range_tip));
                return;
            }
            long sTs = (long) start.getTag();
            long eTs = (long) end.getTag();
            currantTimePeriod = TimePeriodEmun.TIME_CUSTOM;
            currentDateRange = sTs +"-"+eTs;
            requestAllData();
            dialog.dismiss();
        });
    }

    private void handleChooseTimeDialog(TextView target, boolean start) {
        Calendar cal = Calendar.getInstance();
        // The picker opens on today. The selected year, zero-based month and day go to ChooseDate,
        // which supplies both the shown text and the stored millis.
        DatePickerDialog dialog = new DatePickerDialog(this, 3,
                (DatePicker picker, int year, int month, int dayOfMonth) -> {
                    ChooseDate date = new ChooseDate(year, month, dayOfMonth);
                    target.setText(date.formatDate());
                    target.setTag(date.getTimeMillis());
                },
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void requestAllData() {
        // A new list is created before either request, so rows from an earlier load are dropped.
        // The loading indicator is hidden only by the order-list callback.
        homeAllData = new CopyOnWriteArrayList<>();
        refreshSummary();
        refreshOrderList("", false);
        showLazLoading();
    }

    /**
     * request summary data
     */
    private void refreshSummary() {
        model.requestSummary(currentTabCode);
    }

    @Override
    public void obtainSummary(boolean success, String tabCode, List<SummaryData> summaryData, String message) {
        if (!success) {
            ToastHelper.showToast(this, message);
            return;
        }
        if (summaryData == null) {
            //ignore
            return;
        }
        if (summaryData.isEmpty()) {
            //ignore
            return;
        }
        if (!TextUtils.equals(tabCode, currentTabCode)) {
            //out of date
            return;
        }
        CustomReturnHomeItemData summaryDataHolder = new CustomReturnHomeItemData();
        summaryDataHolder.viewType = 1;
        summaryDataHolder.summaryData = summaryData;
        // Selection flags are rewritten only while a summary code is active; with -1 they stay as
        // delivered.
        if (-1 != currentSummaryCode) {
            for (int i = 0; i < summaryDataHolder.summaryData.size(); i++) {
                if (summaryDataHolder.summaryData.get(i).sellerStatusCode == currentSummaryCode) {
                    summaryDataHolder.summaryData.get(i).selected = true;
                } else {
                    summaryDataHolder.summaryData.get(i).selected = false;
                }
            }
        }
        // View types used here are: 0 title, 1 summary, 2 list title, 3 order row, 4 no data.
        CustomReturnHomeItemData titleItemHolder = new CustomReturnHomeItemData();
        titleItemHolder.viewType = 0;

        // keep the title at position 0 and the summary at position 1
        if (homeAllData.size() > 0) {
            if (homeAllData.get(0).viewType != 0) {
                homeAllData.add(0, titleItemHolder);
            } else {
                homeAllData.set(0, titleItemHolder);
            }
        }
        if (homeAllData.isEmpty()) {
            homeAllData.add(0, titleItemHolder);
        }
        if (homeAllData.size() > 1) {
            if (homeAllData.get(1).viewType != 1) {
                homeAllData.add(1, summaryDataHolder);
            } else {
                homeAllData.set(1, summaryDataHolder);
            }
        }
        if (homeAllData.size() == 1 && homeAllData.get(0).viewType == 0) {
            homeAllData.add(1, summaryDataHolder);
        }
        adapter.setData(homeAllData);
    }

    /**
     * request return order list
     */
    private void refreshOrderList(String text, boolean loadMore) {
        // Every caller here passes an empty text. currentSummaryCode of -1 is sent as-is when no
        // summary filter is active.
        if (loadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        model.requestOrderList(getUTPageName(), currentTabCode, currentPage, pageSize, currentDateRange, text, currentSummaryCode, loadMore);
    }

    @Override
    public void obtainReturnOrderData(boolean success, int currentPageNo, int totalCount, List<ReturnOrderItemData> datas, String message, boolean loadMore) {
        // Refresh and loading indicators end whatever the outcome.
        refreshView.setRefreshComplete("");
        hideLazLoading();
        // A first page always appends the list-title row, even on failure, so the period label
        // stays visible above the error.
        if (!loadMore) {
            CustomReturnHomeItemData orderListTitleItemHolder = new CustomReturnHomeItemData();
            orderListTitleItemHolder.viewType = 2;
            orderListTitleItemHolder.currentTime = currantTimePeriod;
            homeAllData.add(orderListTitleItemHolder);
        }
        if (success) {
            showExceptionView(false,false);
            if (datas == null || datas.isEmpty()) {
                // An empty first page adds a no-data row. An empty load-more page adds nothing,
                // which ends paging quietly.
                if (!loadMore) {
                    CustomReturnHomeItemData noDataHolder = new CustomReturnHomeItemData();
                    noDataHolder.viewType = 4;
                    homeAllData.add(noDataHolder);
                    adapter.setData(homeAllData);
                }
                return;
            }
            List<CustomReturnHomeItemData> newData = convertOrignalData2HomeData(datas);
            if (!loadMore) {
                homeAllData.addAll(newData);
                adapter.setData(homeAllData);
            } else {
                // Load-more rows go to the adapter as an append and are not added to homeAllData.
                adapter.setData(newData, true);
            }
        } else {
            if (!loadMore) {
                ToastHelper.showToast(this, message);
                showExceptionView(true,true);
            } else {
                // Rolls the page back, so the next pull-up asks for the same page again. For
                // example, if page 2 fails, currentPage returns to 1 and the next pull-up requests
                // page 2.
                currentPage--;
            }
        }
    }

    /**
     * show controls the container; isErrorView picks which child is visible. A successful response
     * calls this with (false, false), which hides the container.
     */
    private void showExceptionView(boolean show, boolean isErrorView) {
        errorLayout.setVisibility(show?View.VISIBLE:View.GONE);
        if (isErrorView) {
            errorView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Wraps each order as a viewType 3 row, keeping the server's order.
     */
    private List<CustomReturnHomeItemData> convertOrignalData2HomeData(List<ReturnOrderItemData> datas) {
        List<CustomReturnHomeItemData> ret = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            CustomReturnHomeItemData itemData = new CustomReturnHomeItemData();
            itemData.viewType = 3;
            itemData.returnOrderData = datas.get(i);
            ret.add(itemData);
        }
        return ret;
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void clickTip(SummaryData data) {
        if (data == null) {
            return;
        }
        // The overlay opens only for an item that has tip text. The close listener is set again on
        // each call, and title and content are replaced each time.
        if (TextUtils.isEmpty(data.tips)) {
            return;
        }
        CustomReturnUTTrackHelper.clickHint(data.itemName);
        tipWindow.setVisibility(View.VISIBLE);
        View closeView = tipWindow.findViewById(R.id.tip_window_close);
        TextView titleTV = tipWindow.findViewById(R.id.tip_window_title_tv);
        TextView contentTV = tipWindow.findViewById(R.id.tip_window_content);
        closeView.setOnClickListener(v -> {
            tipWindow.setVisibility(View.GONE);
        });
        titleTV.setText(data.itemName);
        contentTV.setText(data.tips);

    }

    @Override
    public void clickViewReturnActivity(ReturnOrderItemData.ReverseOrderLinesBean data) {
        if (data  == null) {
            return;
        }
        CustomReturnUTTrackHelper.clickViewActivity(getUTPageName());
        // The result arrives in obtainHistoryData.
        model.requestHistory(getUTPageName(), data.tradeOrderId, data.reverseOrderId, data.tradeOrderLineId);
    }

    @Override
    public void obtainHistoryData(boolean success, List<HistoryData> data, String errorMsg) {
        if (success) {
            // An empty history shows a toast instead of an empty dialog; a failure shows the
            // model's message.
            if (data == null || data.isEmpty()) {
                ToastHelper.showToast(this, getString(R.string.custom_return_data_empty));
                return;
            }
            showHistoryDialog(data);
        } else {
            ToastHelper.showToast(this, errorMsg);
        }
    }

    private void showHistoryDialog(List<HistoryData> data) {
        // Each call builds a new bottom sheet with its own StatusHistoryAdapter, separate from the
        // activity's list adapter.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View contentView = getLayoutInflater().inflate(R.layout.layout_custom_return_history_dialog, null);
        handleDialogView(contentView, dialog, data);
        dialog.setContentView(contentView);
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
    }

    private void handleDialogView(View contentView, BottomSheetDialog dialog, List<HistoryData> data) {
        View close = contentView.findViewById(R.id.status_history_close);
        close.setOnClickListener(v -> dialog.dismiss());
        RecyclerView recyclerView = contentView.findViewById(R.id.status_history_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        AbsListAdapter<HistoryData> adapter = new StatusHistoryAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }


    @Override
    public void onPullDown() {
        requestAllData();
    }

    @Override
    public void onPullUp() {
        // Pull-up loads only the next order page; the summary and earlier rows stay as they are.
        refreshOrderList("", true);
    }

}
