/*
 * Shows a two-part filter header for a wallet transaction list, with one tap target for
 * transaction type and one for time range, each backed by a list popup built during construction.
 * Picking a popup item writes the choice into the shared transactionType or time field and then
 * calls notifyFilterChange, which passes both current values to the registered
 * OnFilterChangeListener. Taps open the popups only after enableClickListener has been called;
 * before that they go to the OnFilterClickListener instead. setDefaultFilterType seeds both fields
 * and the popups' current labels and also fires the change listener, so register the listener
 * first if it must see that initial state.
 */
package com.global.seller.center.business.wallet.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.middleware.ui.view.popup.BaseListPopupWindow;
import com.global.seller.center.middleware.ui.view.popup.ListPopupWindow;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class TransactionFilterView extends LinearLayout implements View.OnClickListener{
    /**
     * These type codes are read only by setDefaultFilterType; the selection kept afterwards is the
     * transactionType string, not one of these ints.
     */
    public static final int TRANSACTION_TYPE_ALL = 0;
    public static final int TRANSACTION_TYPE_SETTLEMENT = 1;
    public static final int TRANSACTION_TYPE_WITHDRAW = 2;

    /**
     * Time codes are the argument of setDefaultFilterType, the value kept in time, and what the
     * change listener receives, so popup clicks always deliver 0 to 3.
     */
    public static final int TIME_FILTER_ALL = 0;
    public static final int TIME_FILTER_ONE = 1;
    public static final int TIME_FILTER_THIRTY = 2;
    public static final int TIME_FILTER_NINETY = 3;


    protected Context context;
    protected TextView filterTypeTextView;
    protected TextView filterTimeTextView;
    protected ListPopupWindow typePopupWindow;
    protected BaseListPopupWindow timePopupWindow;
    protected OnFilterChangeListener onFilterChangeListener;
    /**
     * Stays false until enableClickListener is called; while false, taps on the two labels never
     * open a popup and are forwarded to onFilterClickListener if one is set.
     */
    protected boolean enablePopup = false;
    protected OnFilterClickListener onFilterClickListener;
    protected int time;
    /**
     * Holds the localized label of the chosen type, the same string shown as the popup item, or
     * null for the all option, so the listener gets display text rather than a TRANSACTION_TYPE
     * code.
     */
    protected String transactionType;

    public TransactionFilterView(Context context) {
        this(context, null);
    }

    public TransactionFilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransactionFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before initView because inflation, resource lookups and popup setup all read this
        // field.
        this.context = context;
        initView();
    }

    /**
     * Reads both fields at call time, so every caller updates its field first; with no listener
     * set the choice is only kept in the fields.
     */
    private void notifyFilterChange(){
        if(onFilterChangeListener != null){
            onFilterChangeListener.onChange(transactionType, time);
        }
    }

    /**
     * Builds the time popup with the same styling as the type popup, anchored to this view; items
     * are added in the order 7 days, 30 days, 90 days, all, and each click stores its TIME_FILTER
     * code and notifies. It runs at the end of initView, and calling it again replaces the popup
     * with a new one.
     */
    public void initTimePopupWindowData() {
        timePopupWindow = new ListPopupWindow(getContext(), this);
        timePopupWindow.setItemHeight(DisplayMetricsUtil.dpToPx(56));
        timePopupWindow.setItemWidth(DisplayMetricsUtil.getScreenWidth());
        timePopupWindow.setItemLeftPadding(DisplayMetricsUtil.dpToPx(16));
        timePopupWindow.setMenuTextRes(WalletResources.ColorRes2.qn_3a434d);
        timePopupWindow.setMenuSelectedTextRes(WalletResources.ColorRes2.qn_3a434d);
        timePopupWindow.setMenuTextSize(17);
        timePopupWindow.setShowSelectedIcon(true);
        timePopupWindow.setMenuBgColor(WalletResources.ColorRes2.qn_f7f7f7);
        timePopupWindow.setMenuBgRes(0);
        timePopupWindow.setDividColor(WalletResources.ColorRes2.qn_bcbbc1);
        timePopupWindow.setTopMargin(0);
        timePopupWindow.setBgDrawable(new ColorDrawable(context.getResources().getColor(WalletResources.ColorRes2.qn_882cb6c0)));
        // Restores the black arrow on the time label when the popup closes, undoing the blue arrow
        // that onClick sets when it opens.
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_triangle_black, 0);
            }
        });

        timePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_latest_7_days), new OnClickListener() {
            @Override
            public void onClick(View view) {
                time = TIME_FILTER_ONE;
                notifyFilterChange();
            }
        });
        timePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_latest_30_days), new OnClickListener() {
            @Override
            public void onClick(View view) {
                time = TIME_FILTER_THIRTY;
                notifyFilterChange();
            }
        });
        timePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_90), new OnClickListener() {
            @Override
            public void onClick(View view) {
                time = TIME_FILTER_NINETY;
                notifyFilterChange();
            }
        });
        timePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_all), new OnClickListener() {
            @Override
            public void onClick(View view) {
                time = TIME_FILTER_ALL;
                notifyFilterChange();
            }
        });

    }

    /**
     * Inflates the header layout into this view, routes both labels to onClick and builds the type
     * popup with the items all, settlement and withdrawal; the time popup is set up last.
     */
    public void initView(){
        LayoutInflater.from(context).inflate(WalletResources.LayoutRes2.header_wallet_finance_filter, this, true);
        filterTypeTextView = (TextView) findViewById(WalletResources.IdRes2.transaction_type);
        filterTimeTextView = (TextView) findViewById(WalletResources.IdRes2.transaction_time);
        filterTypeTextView.setOnClickListener(this);
        filterTimeTextView.setOnClickListener(this);
        typePopupWindow = new ListPopupWindow(getContext(), this);
        typePopupWindow.setItemHeight(DisplayMetricsUtil.dpToPx(56));
        typePopupWindow.setItemWidth(DisplayMetricsUtil.getScreenWidth());
        typePopupWindow.setItemLeftPadding(DisplayMetricsUtil.dpToPx(16));
        typePopupWindow.setMenuSelectedTextRes(WalletResources.ColorRes2.qn_3a434d);
        typePopupWindow.setMenuTextRes(WalletResources.ColorRes2.qn_3a434d);
        typePopupWindow.setMenuTextSize(17);
        typePopupWindow.setShowSelectedIcon(true);
        typePopupWindow.setMenuBgRes(0);
        typePopupWindow.setMenuBgColor(WalletResources.ColorRes2.qn_f7f7f7);
        typePopupWindow.setDividColor(WalletResources.ColorRes2.qn_bcbbc1);
        typePopupWindow.setTopMargin(0);
        typePopupWindow.setBgDrawable(new ColorDrawable(context.getResources().getColor(WalletResources.ColorRes2.qn_882cb6c0)));
        typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_triangle_black, 0);

            }
        });

        // The all option clears the type to null instead of storing its label, matching what
        // setDefaultFilterType does for TRANSACTION_TYPE_ALL.
        typePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_all), new OnClickListener() {
            @Override
            public void onClick(View view) {
                transactionType = null;
                notifyFilterChange();
            }
        });
        typePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement), new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored value is the same localized string used as this item's label, read
                // again from resources.
                transactionType = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement);
                notifyFilterChange();
            }
        });
        typePopupWindow.addItem(context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower), new OnClickListener() {
            @Override
            public void onClick(View view) {
                transactionType = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower);
                notifyFilterChange();
            }
        });
        initTimePopupWindowData();
    }

    /**
     * One-way switch: nothing in this class sets enablePopup back to false.
     */
    public void enableClickListener(){
        enablePopup = true;
    }

    public void setOnFilterChangeListener(OnFilterChangeListener listener){
        this.onFilterChangeListener = listener;
    }

    public void setOnFilterClickListener(OnFilterClickListener listener){
        this.onFilterClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        // In both branches the UTTrackUtil.commitClickEvent call runs on every tap, whether a popup opened, the click was
        // forwarded, or nothing happened.
        if(view.getId() == WalletResources.IdRes2.transaction_type){
            if(enablePopup){
                // A true return is taken to mean the popup is now showing, which turns the arrow
                // blue; the dismiss listener turns it black again.
                boolean isPopupWindowOpen = typePopupWindow.togglePopupWindow();
                if(isPopupWindowOpen){
                    filterTypeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_triangle_blue, 0);
                }
            }else if(onFilterClickListener != null){
                onFilterClickListener.onClick(view);
            }
            UTTrackUtil.commitClickEvent("Page_Wallet_Main", "transactionFilter");
        }else if(view.getId() == WalletResources.IdRes2.transaction_time){
            if(enablePopup){
                boolean isPopupWindowOpen = timePopupWindow.togglePopupWindow();
                if(isPopupWindowOpen){
                    filterTimeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_triangle_blue, 0);
                }
            }else if(onFilterClickListener != null){
                onFilterClickListener.onClick(view);
            }
            UTTrackUtil.commitClickEvent("Page_Wallet_Main", "timeFilter");
        }
    }

    /**
     * Maps both codes to popup labels and fields, then notifies. Example:
     * (TRANSACTION_TYPE_SETTLEMENT, TIME_FILTER_THIRTY) sets transactionType to the settlement
     * label and time to 2, passes the settlement and 30-day labels to setCurText, and calls
     * onChange(settlementLabel, 2). An unmatched type code leaves transactionType as it was and
     * passes null to setCurText; an unmatched time code is still stored in time, with a null
     * label.
     */
    public void setDefaultFilterType(int defaultTransactionType, int time){
        String defaultTransaction = null;
        String defaultTime = null;
        switch (defaultTransactionType) {
            case TRANSACTION_TYPE_ALL:
                defaultTransaction = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_all);
                transactionType = null;
                break;
            case TRANSACTION_TYPE_SETTLEMENT:
                defaultTransaction = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_settlement);
                transactionType = defaultTransaction;
                break;
            case TRANSACTION_TYPE_WITHDRAW:
                defaultTransaction = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_lower);
                transactionType = defaultTransaction;
                break;
        }
        switch (time) {
            case TIME_FILTER_ALL:
                defaultTime = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_all);
                break;
            case TIME_FILTER_ONE:
                defaultTime = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_latest_7_days);
                break;
            case TIME_FILTER_THIRTY:
                defaultTime = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_latest_30_days);
                break;
            case TIME_FILTER_NINETY:
                defaultTime = context.getResources().getString(WalletResources.StringRes2.lazada_wallet_finance_transaction_filter_type_90);
                break;
        }
        // Stored whichever switch case matched.
        this.time = time;
        typePopupWindow.setCurText(defaultTransaction);
        timePopupWindow.setCurText(defaultTime);
        notifyFilterChange();
    }

    /**
     * Toggles a popup directly, ignoring enablePopup and leaving the arrow icons unchanged; any
     * value other than the type label's id opens or closes the time popup.
     */
    public void showPopUp(int type){
        if (type == filterTypeTextView.getId()) {
            typePopupWindow.togglePopupWindow();
        } else {
            timePopupWindow.togglePopupWindow();
        }
    }

}
