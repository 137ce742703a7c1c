/*
 * A transaction filter bar: the type popup offers two transaction kinds, and the time popup drives
 * a two-step date pick with CustomDatePicker. Opening the time popup shows the picker for a start
 * date, and its onDismiss reopens it for an end date; curPickerState tracks the step. The chosen
 * dates live in startTime and endTime as epoch milliseconds, -1 until picked, and are written into
 * the time popup's rows through updateTime. notifyFilterChange sends listeners a status string
 * plus both bounds after a type pick, an accepted end date or setDefaultFilterType.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.view.timepicker.CustomDatePicker;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.oj.t;
import com.microsoft.clarity.rl.TipHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeTransactionFilterView extends TransactionFilterView {

    public enum DataPickerState {
        START_TIME, END_TIME, NONE
    }

    /**
     * -1 marks an unset bound and is passed unchanged to onFilterChangeListener.
     */
    private long startTime = -1;
    private long endTime = -1;
    private CustomDatePicker customDatePicker;
    /**
     * Which bound the next picker selection applies to; NONE when no picker step is active.
     */
    private DataPickerState curPickerState = DataPickerState.NONE;

    public TimeTransactionFilterView(Context context) {
        super(context, null);
    }

    public TimeTransactionFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeTransactionFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * time is epoch milliseconds as a decimal string; null or empty formats today's date instead.
     * A non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    private String getStringDate(String time) {
        Date currentTime;
        if (!TextUtils.isEmpty(time)) {
            currentTime = new Date(Long.parseLong(time));
        } else {
            currentTime = new Date();
        }
        SimpleDateFormat formatter = t.a("yyyy-MM-dd");
        return formatter.format(currentTime);
    }

    /**
     * The time popup rebuilds its rows on every show and drops earlier labels, so this re-applies
     * the stored dates. It must run after togglePopupWindow has built the rows, because updateTime
     * reads them.
     */
    private void initTime() {
        if (endTime != -1) {
            timePopupWindow.updateTime(context.getString(WalletResources.StringRes2.lazada_wallet_end_date), getStringDate(String.valueOf(endTime)));
        }
        if (startTime != -1) {
            timePopupWindow.updateTime(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date), getStringDate(String.valueOf(startTime)));
        }
    }

    @Override
    public void initTimePopupWindowData() {
        timePopupWindow = new TimePopupWindow(getContext(), this);
        timePopupWindow.setItemHeight(DisplayMetricsUtil.dpToPx(56));
        timePopupWindow.setItemWidth(DisplayMetricsUtil.getScreenWidth());
        timePopupWindow.setItemLeftPadding(DisplayMetricsUtil.dpToPx(16));
        timePopupWindow.setMenuTextRes(WalletResources.ColorRes2.qn_3a434d);
        timePopupWindow.setMenuSelectedTextRes(WalletResources.ColorRes2.qn_3a434d);
        timePopupWindow.setMenuTextSize(17);
        timePopupWindow.setShowSelectedIcon(true);
        timePopupWindow.setMenuBgColor(WalletResources.ColorRes2.qn_f7f7f7);
        // 0 clears the list's background resource, so the row color comes from setMenuBgColor.
        timePopupWindow.setMenuBgRes(0);
        timePopupWindow.setDividColor(WalletResources.ColorRes2.qn_bcbbc1);
        timePopupWindow.setTopMargin(0);
        // This fill is appended below the rows and dismisses the popup when tapped.
        timePopupWindow.setBgDrawable(new ColorDrawable(context.getResources().getColor(WalletResources.ColorRes2.qn_882cb6c0)));
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes2.ic_triangle_black, 0);
            }
        });
        timePopupWindow.addItem(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date), null);
        timePopupWindow.addItem(context.getString(WalletResources.StringRes2.lazada_wallet_end_date), null);
    }

    @Override
    public void initView() {
        super.initView();
        // Drops the items the superclass added, so only these two entries remain. Each sets
        // transactionType to its own text, which notifyFilterChange compares to choose the status.
        typePopupWindow.clear();
        typePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement), view -> {
            transactionType = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement);
            notifyFilterChange();
        });
        typePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower), view -> {
            transactionType = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower);
            notifyFilterChange();
        });
        customDatePicker = new CustomDatePicker(context, new CustomDatePicker.Callback() {

            @Override
            public void onTimeSelected(long timestamp) {
                // An end date earlier than the stored start is refused with a toast and not
                // stored. The state falls back to START_TIME, so if onDismiss follows, it reopens
                // the end-date picker. For example, with start 1000, a pick of 500 is rejected.
                // While startTime is -1, no non-negative timestamp is below it.
                if (curPickerState == DataPickerState.END_TIME) {
                    if (timestamp < startTime) {
                        TipHelper.showToast(EnvironmentHelper.getContext(), context.getString(WalletResources.StringRes2.lazada_wallet_end_date_cant_less_than_begin_date));
                        curPickerState = DataPickerState.START_TIME;
                        return;
                    }
                    endTime = timestamp;
                    timePopupWindow.updateTime(context.getString(WalletResources.StringRes2.lazada_wallet_end_date), getStringDate(String.valueOf(timestamp)));
                    notifyFilterChange();
                } else if (curPickerState == DataPickerState.START_TIME) {
                    startTime = timestamp;
                    timePopupWindow.updateTime(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date), getStringDate(String.valueOf(timestamp)));
                }

            }

            @Override
            public void onDismiss() {
                // After the start step, the same picker is reopened with the end-time title and
                // the state moves to END_TIME. After any other step, the flow ends and the time
                // popup closes.
                if (curPickerState == DataPickerState.START_TIME) {
                    customDatePicker.show(getStringDate(null));
                    customDatePicker.setTitle(context.getString(WalletResources.StringRes2.lazada_wallet_end_time));
                    curPickerState = DataPickerState.END_TIME;
                } else {
                    curPickerState = DataPickerState.NONE;
                    timePopupWindow.dismissPopWindow();
                }
            }

        }, com.microsoft.clarity.qb.a.e("2009-01-01", false), System.currentTimeMillis());
        customDatePicker.setCancelable(true);
        customDatePicker.setCanShowPreciseTime(false);
        customDatePicker.setScrollLoop(false);
        customDatePicker.setCanShowAnim(false);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == WalletResources.IdRes2.transaction_type) {
            if (enablePopup == true) {
                if (typePopupWindow.togglePopupWindow()) {
                    filterTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes2.ic_triangle_blue, 0);
                }
            } else {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(v);
                }
            }
            // Logged on every type tap, whether or not the popup is enabled.
            UTTrackUtil.commitClickEvent("Page_Wallet_Main", "transactionFilter");
        } else if (v.getId() == WalletResources.IdRes2.transaction_time) {
            if (enablePopup == true) {
                // togglePopupWindow returns true when it showed the popup, so the picker flow
                // starts only on opening, not when this tap closed the popup.
                if (timePopupWindow.togglePopupWindow()) {
                    initTime();
                    filterTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes2.ic_triangle_blue, 0);
                    customDatePicker.show(getStringDate(null));
                    if (endTime == -1) {
                        customDatePicker.setTitle(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date));
                    } else {
                        customDatePicker.setTitle(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date));
                    }
                    curPickerState = DataPickerState.START_TIME;
                }
            } else {
                if (onFilterClickListener != null) {
                    onFilterClickListener.onClick(v);
                }
            }
        }
    }

    @Override
    public void setDefaultFilterType(int type, int subType) {
        // A type outside 0 to 2 leaves selectedText null and transactionType unchanged, but
        // listeners are still notified. Type 0 sets transactionType to null, which
        // notifyFilterChange reports as status 2.
        String selectedText = null;
        switch (type) {
            case 0:
                selectedText = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_all);
                transactionType = null;
                break;
            case 1:
                selectedText = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement);
                transactionType = selectedText;
                break;
            case 2:
                selectedText = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower);
                transactionType = selectedText;
                break;
        }
        typePopupWindow.setCurText(selectedText);
        notifyFilterChange();
    }

    private void notifyFilterChange() {
        if (onFilterChangeListener != null) {
            // Only the settlement text maps to 1; any other value, null included, maps to 2. For
            // example, after setDefaultFilterType(0, x) the listener receives ("2", startTime,
            // endTime).
            String status = TextUtils.equals(transactionType, context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement))
                    ? "1"
                    : "2";
            onFilterChangeListener.onChange(status, startTime, endTime);
        }

    }

    @Override
    public void showPopUp(int popIndex) {
        if (popIndex == filterTypeTextView.getId()) {
            typePopupWindow.togglePopupWindow();
        } else {
            timePopupWindow.togglePopupWindow();
            initTime();
            customDatePicker.show(getStringDate(null));
            customDatePicker.setTitle(context.getString(WalletResources.StringRes2.lazada_wallet_begin_date));
            curPickerState = DataPickerState.START_TIME;
        }
    }
}
