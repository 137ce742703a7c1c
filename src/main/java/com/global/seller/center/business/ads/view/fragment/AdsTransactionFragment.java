/*
 * Shows a paged list of ad transactions with a type filter, a date-range filter, pull-down refresh
 * and pull-up paging. onViewCreated builds the views, then creates the presenter and requests page
 * 1. Every filter change or pull-down calls loadTransactions(false), which resets currentPage to
 * 1, while pull-up increments it before requesting. The presenter answers through
 * getTransactionHistory or getTransactionHistoryError, which replace or extend the adapter's items
 * and switch the empty and error views. The transactionTypes and dateRange fields hold the filter
 * state and are read on each request.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.global.seller.center.business.ads.data.model.AdsTransactionType;
import com.global.seller.center.business.ads.data.model.AdsTransactionsInfo;
import com.global.seller.center.business.ads.databinding.AdsFragmentTransactionBinding;
import com.global.seller.center.business.ads.helper.TimeZoneHelper;
import com.global.seller.center.business.ads.presenter.AdsTransactionPresenter;
import com.global.seller.center.business.ads.view.adapter.AdsTransactionAdapter;
import com.global.seller.center.business.ads.view.adapter.TransactionTypeAdapter;
import com.global.seller.center.globalui.recyclerview.delegateadapter.mode.TypeData;
import com.global.seller.center.middleware.ui.base.ViewBindingFragment;
import com.google.android.material.datepicker.OblarenDateRangePicker;
import com.sc.lazada.R;
import com.microsoft.clarity.gf.ToastHelper;
import com.microsoft.clarity.oj.g;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class AdsTransactionFragment extends ViewBindingFragment<AdsFragmentTransactionBinding> implements
        View.OnClickListener, AdsTransactionPresenter.ITransactionView, CoPullToRefreshView.OnRefreshListener {
    public AdsTransactionPresenter presenter;
    public AdsTransactionAdapter transactionAdapter;
    /**
     * One-based page of the latest request: set to 1 on a fresh load, incremented before a
     * load-more, overwritten by the server's pageInfo.current on success, and stepped back after a
     * failed load-more.
     */
    public int currentPage = 1;
    /**
     * Type values sent with each request; empty means no type filter, and after a selection it
     * holds at most one value.
     */
    public List<String> transactionTypes = new ArrayList<>();
    // Selected range as "startMillis,endMillis"; null when no date filter is set
    public String dateRange;

    public static AdsTransactionFragment newInstance() {

        Bundle args = new Bundle();
        AdsTransactionFragment fragment = new AdsTransactionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before initData, because the first load's result is submitted to the
     * transactionAdapter created here.
     */
    public final void initView() {
        viewBinding.transactionList.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionAdapter = new AdsTransactionAdapter();
        viewBinding.transactionList.setAdapter(transactionAdapter);

        viewBinding.filterTypeLayout.setOnClickListener(this);
        viewBinding.filterTimeLayout.setOnClickListener(this);
        viewBinding.refreshView.setOnRefreshListener(this);

        viewBinding.emptyView.setBackgroundColor(Color.WHITE);
        viewBinding.errorView.setBackgroundColor(Color.WHITE);
    }

    public final void initData() {
        // The presenter must exist before any load, since loadTransactions and the type popup both
        // call it.
        presenter = new AdsTransactionPresenter(this);
        loadTransactions(false);
    }

    @Nullable
    @Override
    public AdsFragmentTransactionBinding onCreateViewBinding(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup container,
                                                             @Nullable Bundle savedInstanceState) {
        return AdsFragmentTransactionBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getContext();
        setLightStatusBar(true);
        // The order matters: initView creates the adapter and listeners before initData triggers
        // the first request.
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the bound views, so only the two filter layouts react.
        if (v == viewBinding.filterTypeLayout) {
            ListPopupWindow popupWindow = new ListPopupWindow(getContext());
            TransactionTypeAdapter adapter = new TransactionTypeAdapter();
            adapter.setData(presenter.buildTransactionTypes());
            popupWindow.setAdapter(adapter);
            // The popup is handed to onTypeSelected so the selection handler can dismiss it.
            popupWindow.setOnItemClickListener((parent, view, position, id) -> this.onTypeSelected(popupWindow, parent, view, position, id));
            popupWindow.setAnchorView(viewBinding.filterTypeLayout);
            popupWindow.show();
        } else if (v == viewBinding.filterTimeLayout) {
            requestTimeZoneAndShowPicker();
        }
    }

    /**
     * The picker's selection is converted in TimeZoneHelper's zone, so the zone must be known
     * first. When none is cached, it is fetched asynchronously; on failure a toast is shown and
     * the picker does not open.
     */
    public final void requestTimeZoneAndShowPicker() {
        String timeZone = TimeZoneHelper.getInstance().getTimeZone();
        if (TextUtils.isEmpty(timeZone)) {
            TimeZoneHelper.getInstance().fetchTimeZone((isSuccess, responseTimeZone, message) -> {
                if (isSuccess) {
                    showDateRangePicker();
                } else {
                    ToastHelper.showToast(getContext(), getString(R.string.ads_error_tip_cant_obtain_timezone));
                }
            });
        } else {
            showDateRangePicker();
        }
    }

    private void onTypeSelected(ListPopupWindow popupWindow, AdapterView<?> parent, View view, int position, long id) {
        // A null item returns early, so the popup stays open and the filter is unchanged.
        AdsTransactionType transactionType = (AdsTransactionType) parent.getAdapter().getItem(position);
        if (transactionType == null) {
            return;
        }

        transactionTypes.clear();
        // Choosing "ALL" leaves the list empty, which means no type filter; choosing, for example,
        // "X" makes the list ["X"].
        if (!TextUtils.equals(transactionType.value, "ALL")) {
            transactionTypes.add(transactionType.value);
        }
        viewBinding.filterTypeText.setText(transactionType.label);
        popupWindow.dismiss();
        // Reloads from page 1 so the new filter does not mix with pages loaded under the old one.
        loadTransactions(false);
    }

    @Override
    public void getTransactionHistory(AdsTransactionsInfo transactionsInfo, boolean isLoadMore) {
        // Ends the refresh indicator for both fresh loads and load-more results.
        viewBinding.refreshView.setRefreshComplete("");
        if (transactionsInfo != null && transactionsInfo.pageInfo != null) {
            // The server's page number replaces the local one. If the request asked for page 3 and
            // the server reports 3, the counter is unchanged.
            currentPage = transactionsInfo.pageInfo.current;
        }
        // A fresh load replaces all items; a null response or null dataSource gives an empty list,
        // which shows the empty view.
        if (!isLoadMore) {
            List<TypeData> items = new ArrayList<>();
            if (transactionsInfo != null && transactionsInfo.dataSource != null) {
                items.addAll(transactionsInfo.dataSource);
            }
            transactionAdapter.submitList(items);
            if (items.isEmpty()) {
                showStatusView(true, false, getString(R.string.advisor_product_list_empty));
            } else {
                showStatusView(false, false, "");
            }
        } else {
            // A load-more builds a new list of the current items followed by the new ones and
            // submits it. The empty and error views are left as they were.
            if (transactionsInfo.dataSource != null) {
                List<TypeData> currentItems = transactionAdapter.getItems();
                if (currentItems == null) {
                    currentItems = new ArrayList<>();
                }
                List<TypeData> nextItems = new ArrayList<>();
                nextItems.addAll(currentItems);
                nextItems.addAll(transactionsInfo.dataSource);
                transactionAdapter.submitList(nextItems);
            }
        }
    }

    @Override
    public void getTransactionHistoryError(String message, boolean isLoadMore) {
        viewBinding.refreshView.setRefreshComplete("");
        // A failure on page 1 leaves the counter at 1, so the next load-more still asks for page
        // 2.
        if (isLoadMore && currentPage > 1) {
            // The failed page was not loaded, so the next pull-up asks for it again.
            currentPage--;
        }
        ToastHelper.showToast(getContext(), message);
        // The message is empty, so the error view keeps whatever hint text it already had.
        showStatusView(true, true, "");
    }

    @Override
    public void onPullDown() {
        loadTransactions(false);
    }

    @Override
    public void onPullUp() {
        loadTransactions(true);
    }

    /**
     * For example, from page 2 a pull-up requests page 3, while any filter change or pull-down
     * requests page 1.
     */
    public final void loadTransactions(boolean isLoadMore) {
        if (isLoadMore) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        // A null dateRange sends no date filter; an empty transactionTypes sends no type filter.
        presenter.loadTransactions(currentPage, dateRange, transactionTypes, isLoadMore);
    }

    public final void showDateRangePicker() {
        // The selectable range runs from three months ago to yesterday, measured in the device's
        // default calendar, and the initial selection is the current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -3);
        long minDate = calendar.getTimeInMillis();

        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -1);
        long maxDate = calendar.getTimeInMillis();

        OblarenDateRangePicker oblarenDateRangePicker = new OblarenDateRangePicker(System.currentTimeMillis(),
                System.currentTimeMillis(), minDate, maxDate);
        oblarenDateRangePicker.setShowSelectTimeRangeAction(false);
        oblarenDateRangePicker.setOnDateSelectListener(new OblarenDateRangePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(int startYear, int startMonth, int startDayOfMonth,
                                       int endYear, int endMonth, int endDayOfMonth) {
                // clear() zeroes every field, so each value is midnight at the start of the chosen
                // day in the helper's zone. Choosing the 1st to the 5th gives a start at midnight
                // on the 1st and an end at midnight on the 5th.
                Calendar startCalendar = Calendar.getInstance(TimeZone.getTimeZone(TimeZoneHelper.getInstance().getTimeZone()));
                startCalendar.clear();
                startCalendar.set(startYear, startMonth, startDayOfMonth);
                long start = startCalendar.getTimeInMillis();
                String startStr = g.e(start, "dd/MM");

                startCalendar.clear();
                startCalendar.set(endYear, endMonth, endDayOfMonth);
                long end = startCalendar.getTimeInMillis();
                String endStr = g.e(end, "dd/MM");
                viewBinding.filterTimeText.setText(startStr + " - " + endStr);
                viewBinding.filterIcon.setImageResource(R.drawable.qui_close);
                // Here this is the anonymous listener, so the icon now becomes a clear button that
                // calls the listener's own resetDateFilter.
                viewBinding.filterIcon.setOnClickListener(this::resetDateFilter);
                // Stored as "startMillis,endMillis", then page 1 is reloaded with the new range.
                dateRange = start + "," + end;
                loadTransactions(false);
            }

            // Undoes what onDateSelected set: it removes the clear action, restores the calendar
            // icon and hint text, drops the range, and reloads page 1.
            private void resetDateFilter(View v) {
                viewBinding.filterIcon.setOnClickListener(null);
                viewBinding.filterIcon.setImageResource(R.drawable.ads_ic_calender);
                viewBinding.filterTimeText.setText(getString(R.string.ads_search_ads_transaction_date_hint));
                dateRange = null;
                loadTransactions(false);
            }
        });
        oblarenDateRangePicker.show(getChildFragmentManager());
    }

    /**
     * Covers three states: both views hidden, error view only, or empty view only. An empty
     * message keeps the view's existing hint text.
     */
    public final void showStatusView(boolean visible, boolean isError, String message) {
        if (!visible) {
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.errorView.setVisibility(View.GONE);
        } else if (isError) {
            viewBinding.errorView.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                TextView textView = viewBinding.errorView.findViewById(R.id.status_hint_content);
                textView.setText(message);
            }
        } else {
            viewBinding.errorView.setVisibility(View.GONE);
            viewBinding.emptyView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                TextView textView = viewBinding.emptyView.findViewById(R.id.status_hint_content);
                textView.setText(message);
            }
        }
    }

    @Override
    public String getUTPageName() {
        return "Page_Ads_Tranactions";
    }
}
