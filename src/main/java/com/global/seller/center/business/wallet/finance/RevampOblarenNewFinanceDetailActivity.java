/*
 * Shows the details of one settlement statement in two sections: a summary (rows, a status, total
 * payout and expected payout date) and a paged list of payout orders. newInstance starts the
 * screen with a serialized statement item, and onCreate reads that item back. initView binds the
 * views and builds the three adapters. Then, if the item has a settle cycle, onCreate starts the
 * summary request and the first payout page; their callbacks feed handleResult and
 * updatePayoutOrders. Each section has an error view and a no-data view. The retry buttons and the
 * payout adapter's loadMore callback repeat the same requests, and the shared pageIndex decides
 * which page comes next.
 */
package com.global.seller.center.business.wallet.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.finance.adapter.OblarenNewFinanceDetailSummarizeAdapter;
import com.global.seller.center.business.wallet.finance.adapter.OblarenNewFinanceDetailsAdapter;
import com.global.seller.center.business.wallet.finance.adapter.PayoutDetailsAdapter;
import com.global.seller.center.business.wallet.finance.utils.OblarenNewFinanceDetailActionListener;
import com.global.seller.center.business.wallet.finance.utils.DefaultAbsMtopListenerImpl;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementBean;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementDetailBean;
import com.global.seller.center.business.wallet.finance.utils.RevampStatementSubDetailItem;
import com.global.seller.center.business.wallet.finance.utils.RevampWalletUtils;
import com.global.seller.center.business.wallet.finance.utils.StatementPayoutBean;
import com.global.seller.center.business.wallet.finance.utils.WalletMtopCallback;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

public class RevampOblarenNewFinanceDetailActivity extends AbsBaseActivity {

    /**
     * onCreate reads the extra with the literal "item" rather than this constant, so the two must
     * stay equal or the statement item comes back null.
     */
    private final static String EXTRA_ITEM = "item";

    /**
     * Page counter is 1-based and shared by the first load, the retry button and loadMore. It
     * advances only after a page returns items, so a failed or empty request asks for the same
     * page again.
     */
    private static final int PAGE_SIZE = 20;
    private int pageIndex = 1;

    /**
     * Each section has an error view and a no-data view; the show/hide helpers below keep at most
     * one of each pair visible.
     */
    private LinearLayout summaryResponseErrorView, summaryNoDataView, payoutDetailResponseErrorView, payoutDetailNoDataView;
    private Button payoutDetailRetry, summaryRetry;
    private View detailTotalPayoutLayout;
    private View detailExpectPayoutDateLayout;

    /**
     * Comes from the launching intent and may be null; its settle cycle keys both the summary and
     * the payout requests.
     */
    private RevampStatementBean.StatementItemBean mStatementItem;
    /**
     * Stays null until a summary with a currency code arrives, and keeps its last value if a later
     * summary has none.
     */
    private String mCurrency;
    /**
     * Starts false, so the first tap on the show-more button sets it true and makes the statement
     * detail visible.
     */
    private boolean isShowMore;

    private RecyclerView detailsRecyclerView, summarizeRecyclerView, payoutDetailsRecyclerView;

    private ScrollView scrollView;
    private OblarenNewFinanceDetailsAdapter detailsAdapter;
    private OblarenNewFinanceDetailSummarizeAdapter summarizeAdapter;
    private PayoutDetailsAdapter payoutDetailsAdapter;

    private RelativeLayout showMoreButton;
    private RelativeLayout statementDetail;
    private TextView showMoreText;
    private TextView showMoreIcon;

    private TextView detailExpectPayoutDate;
    private TextView detailExpectPayoutTitle;
    private TextView detailTotalPayout;
    private TextView detailTotalPayoutTitle;
    private TextView mTimeView;
    private TextView detailStatus;

    /**
     * Builds one row in code: 50dp high with a 0.5dp gap above it and 15dp side padding. The name
     * gets zero width and weight 1, so it fills the space left after the amount, which wraps at
     * the right edge.
     */
    private LinearLayout getItemView(RevampStatementSubDetailItem item) {
        LinearLayout detailItemLayout = new LinearLayout(this);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(50));
        itemParams.setMargins(0, DisplayMetricsUtil.dpToPx(0.5f), 0, 0);
        detailItemLayout.setLayoutParams(itemParams);
        detailItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        detailItemLayout.setBackgroundColor(getResources().getColor(WalletResources.ColorRes2.white));
        detailItemLayout.setGravity(Gravity.CENTER_VERTICAL);
        detailItemLayout.setPadding(DisplayMetricsUtil.dpToPx(15), 0, DisplayMetricsUtil.dpToPx(15), 0);

        TextView itemName = new TextView(this);
        LinearLayout.LayoutParams nameTvParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameTvParams.weight = 1;
        itemName.setLayoutParams(nameTvParams);
        itemName.setTextSize(15);
        itemName.setTextColor(
                getResources().getColor(WalletResources.ColorRes2.oblaren_wallet_sub_title));
        itemName.setText(item.getName());

        TextView itemValue = new TextView(this);
        LinearLayout.LayoutParams valueTvParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemValue.setLayoutParams(valueTvParams);
        itemValue.setTextSize(15);
        itemValue.setTextColor(
                getResources().getColor(WalletResources.ColorRes2.oblaren_wallet_sub_title));
        // Uses the currency from the latest summary, so rows built before a summary arrives carry
        // whatever mCurrency held then.
        itemValue.setText(getAmountText(item.getAmount(), mCurrency));

        detailItemLayout.addView(itemName);
        detailItemLayout.addView(itemValue);

        return detailItemLayout;
    }

    /**
     * Null or empty amounts show as zero. For example, ("12.50", "USD") gives "12.50 USD" and
     * (null, "USD") gives "0.00 USD".
     */
    private String getAmountText(String text, String currency) {
        if (TextUtils.isEmpty(text)) {
            text = "0.00";
        }
        return text + " " + currency;
    }

    /**
     * Builds a section heading with 15dp left and top margins and a 10dp bottom margin, in black
     * 15sp text.
     */
    private TextView getLabelView(String text) {
        TextView labelTv = new TextView(this);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        labelParams.setMargins(DisplayMetricsUtil.dpToPx(15), DisplayMetricsUtil.dpToPx(15), 0,
                DisplayMetricsUtil.dpToPx(10));
        labelTv.setLayoutParams(labelParams);
        labelTv.setTextColor(
                getResources().getColor(WalletResources.ColorRes2.black));
        labelTv.setTextSize(15);
        labelTv.setText(text);

        return labelTv;
    }

    /**
     * Applies only the parts of the summary that are present. Missing or empty row lists leave the
     * adapters' current content untouched, so a later response without rows does not clear what is
     * shown.
     */
    private void handleResult(RevampStatementDetailBean result) {
        if (result.getSummary() != null) {
            if (result.getSummary().getCurrencyCode() != null) {
                mCurrency = result.getSummary().getCurrencyCode();
            }
            if (result.getSummary().getRows() != null
                    && result.getSummary().getRows().size() > 0) {
                // The currency is passed with the rows only when the response has one; otherwise
                // the adapter gets the rows alone.
                if (result.getSummary().getCurrencyCode() != null) {
                    summarizeAdapter.update(result.getSummary().getRows(), result.getSummary().getCurrencyCode());
                } else {
                    summarizeAdapter.update(result.getSummary().getRows());
                }
            }
            // The status view is only ever made visible here, never hidden, so a later response
            // without a status leaves the old text on screen.
            if (result.getSummary().getStatus() != null) {
                detailStatus.setVisibility(View.VISIBLE);
                detailStatus.setText(result.getSummary().getStatus());
            }
            // A non-null list makes both payout layouts visible even when it is empty. In that
            // case they keep the text they already had.
            if (result.getSummary().getExprows() != null) {
                detailExpectPayoutDateLayout.setVisibility(View.VISIBLE);
                detailTotalPayoutLayout.setVisibility(View.VISIBLE);
                List<RevampStatementDetailBean.StatementRows.SummaryExpRows> expRows = result.getSummary().getExprows();
                // Index 0 fills the total payout title and value, and index 1 fills the expected
                // payout date. Null entries are skipped, and entries past index 1 are ignored. For
                // example, a list with a single entry fills only the total payout, and the date
                // layout shows its existing text.
                for (int i = 0; i < expRows.size(); i++) {
                    if (i == 0 && expRows.get(i) != null) {
                        detailTotalPayoutTitle.setText(expRows.get(i).getName());
                        detailTotalPayout.setText(expRows.get(i).getValue());
                    }
                    if (i == 1 && expRows.get(i) != null) {
                        detailExpectPayoutTitle.setText(expRows.get(i).getName());
                        detailExpectPayoutDate.setText(expRows.get(i).getValue());
                    }
                }
            } else {
                detailExpectPayoutDateLayout.setVisibility(View.GONE);
                detailTotalPayoutLayout.setVisibility(View.GONE);
            }
        }

        // Statement detail rows update only when the list is non-empty.
        if (result.getRows() != null && result.getRows().size() > 0) {
            detailsAdapter.update(result.getRows());
        }
    }

    private void hidePayoutDetailEmptyView() {
        payoutDetailResponseErrorView.setVisibility(View.GONE);
        payoutDetailNoDataView.setVisibility(View.GONE);
    }

    private void hideSummaryEmptyView() {
        summaryResponseErrorView.setVisibility(View.GONE);
        summaryNoDataView.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView so the lookups find the views. It must also run before either
     * request, because the callbacks use the adapters created here.
     */
    private void initView() {
        mTimeView = findViewById(WalletResources.IdRes2.detail_time);
        detailStatus = findViewById(WalletResources.IdRes2.detail_status);
        scrollView = findViewById(WalletResources.IdRes2.scrollview);
        showMoreButton = findViewById(WalletResources.IdRes2.show_more);
        statementDetail = findViewById(WalletResources.IdRes2.statement_detail);
        showMoreText = findViewById(WalletResources.IdRes2.show_more_text);
        showMoreIcon = findViewById(WalletResources.IdRes2.show_more_icon);
        detailsRecyclerView = findViewById(WalletResources.IdRes2.detail_recyclerView);
        summarizeRecyclerView = findViewById(WalletResources.IdRes2.detail_summarize_recyclerView);
        payoutDetailsRecyclerView = findViewById(WalletResources.IdRes2.payout_details_recyclerView);
        summaryResponseErrorView = findViewById(WalletResources.IdRes2.summary_response_error_view);
        summaryNoDataView = findViewById(WalletResources.IdRes2.summary_no_data_view);
        payoutDetailResponseErrorView = findViewById(WalletResources.IdRes2.payout_detail_response_error_view);
        payoutDetailNoDataView = findViewById(WalletResources.IdRes2.payout_detail_no_data_view);
        payoutDetailRetry = findViewById(WalletResources.IdRes2.payout_detail_retry_view);
        summaryRetry = findViewById(WalletResources.IdRes2.summary_retry_view);
        detailTotalPayout = findViewById(WalletResources.IdRes2.account_detail_total_payout);
        detailTotalPayoutLayout = findViewById(WalletResources.IdRes2.account_detail_total_payout_layout);
        detailExpectPayoutDate = findViewById(WalletResources.IdRes2.account_detail_payout_date);
        detailExpectPayoutDateLayout = findViewById(WalletResources.IdRes2.account_detail_payout_date_layout);
        detailExpectPayoutTitle = findViewById(WalletResources.IdRes2.account_detail_payout_date_title);
        detailTotalPayoutTitle = findViewById(WalletResources.IdRes2.account_detail_total_payout_title);

        // The period shows as "start - end"; with no statement item the time view keeps its layout
        // text.
        if (mStatementItem != null) {
            String time = mStatementItem.getStartDate() + " - " + mStatementItem.getEndDate();
            mTimeView.setText(time);
        }

        detailsAdapter = new OblarenNewFinanceDetailsAdapter(this);
        detailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailsRecyclerView.setAdapter(detailsAdapter);

        summarizeAdapter = new OblarenNewFinanceDetailSummarizeAdapter(this);
        summarizeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        summarizeRecyclerView.setAdapter(summarizeAdapter);

        // The payout adapter reports user actions through this listener: open an order, scroll
        // back to top, or load the next page.
        payoutDetailsAdapter = new PayoutDetailsAdapter(this, new OblarenNewFinanceDetailActionListener() {
            @Override
            public void IntentToOrderDetail(String orderId) {
                // Opens the order detail route with the order id, tab "all" and warmStart "0",
                // adding the CLEAR_TOP and NEW_TASK flags.
                ARouter.getInstance().build("/order/detail").withString("orderId", orderId).withString("tab", "all").withString("warmStart", "0")
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation(RevampOblarenNewFinanceDetailActivity.this);
            }

            @Override
            public void backTop() {
                // The lists sit inside the outer scroll view, so going back to the top scrolls
                // that view rather than the recycler.
                scrollView.smoothScrollTo(0, 0);
            }

            @Override
            public void loadMore() {
                // Requests the page at the current pageIndex, which already points one past the
                // last page that returned items.
                refreshPayoutOrders();
            }
        });
        payoutDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        payoutDetailsRecyclerView.setAdapter(payoutDetailsAdapter);

        showMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, then sets the detail visibility, the label and the arrow
                // together so they stay in step.
                isShowMore = !isShowMore;
                statementDetail.setVisibility(isShowMore ? View.VISIBLE : View.GONE);
                showMoreText.setText(getResources().getString(
                        isShowMore ? WalletResources.StringRes2.oblaren_show_less :
                                WalletResources.StringRes2.oblaren_show_more));
                showMoreIcon.setText(getResources().getString(
                        isShowMore ? WalletResources.StringRes2.arrow_up :
                                WalletResources.StringRes2.arrow_down));
            }
        });

        payoutDetailRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries the same page, because pageIndex did not advance on the failure.
                refreshPayoutOrders();
            }
        });

        summaryRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSummaryResult();
            }
        });
    }

    /**
     * Launcher for this screen. The item travels as a Serializable extra under EXTRA_ITEM.
     */
    public static void newInstance(Context context, RevampStatementBean.StatementItemBean itemBean) {
        Intent intent = new Intent(context, RevampOblarenNewFinanceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_ITEM, itemBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the loading indicator and requests one page of payout orders for the statement's
     * settle cycle. For example, if pages 1 and 2 return items and page 3 returns none, pageIndex
     * ends at 3 and the adapter is marked as having no more data.
     */
    private void refreshPayoutOrders() {
        showLazLoading();
        RevampWalletUtils.requestStatementPayoutDetails(
                mStatementItem.getSettleCycle(), pageIndex, PAGE_SIZE, new DefaultAbsMtopListenerImpl<StatementPayoutBean>(new WalletMtopCallback<StatementPayoutBean>() {
                    @Override
                    public void onSuccess(String transId, String ref, StatementPayoutBean result) {
                        hideLazLoading();
                        // A null result, a null item list and an empty list all take this branch.
                        if (result == null || result.getItemList() == null || result.getItemList().size() <= 0) {
                            boolean hasData = payoutDetailsAdapter != null
                                    && payoutDetailsAdapter.getItemCount() > 0;
                            // With nothing shown yet, an empty answer shows the no-data view
                            // instead of the error view.
                            if (!hasData) {
                                showPayoutDetailEmptyView(false);
                            }
                            if (hasData) {
                                // 已加载完内容
                                if (result != null && (result.getItemList() == null || result.getItemList().size() == 0)) {
                                    payoutDetailsAdapter.setNoMoreData(true);
                                }
                            }
                        } else {
                            hidePayoutDetailEmptyView();
                            updatePayoutOrders(result);
                            // Advances only after a non-empty page has been handed to the adapter.
                            pageIndex++;
                        }

                    }

                    @Override
                    public void onFailure(String transId, String error) {
                        hideLazLoading();
                        boolean hasData = payoutDetailsAdapter != null
                                && payoutDetailsAdapter.getItemCount() > 0;
                        // If rows are already shown, a failed page leaves them in place and shows
                        // no error view.
                        if (!hasData) {
                            showPayoutDetailEmptyView(true);
                        }
                    }
                }));
    }

    /**
     * Shows the loading indicator and requests the statement summary. A non-null result hides both
     * summary empty views and is applied, and a null result shows the no-data view.
     */
    private void refreshSummaryResult() {
        showLazLoading();
        RevampWalletUtils.requestStatementDetail(
                mStatementItem.getSettleCycle(),
                new DefaultAbsMtopListenerImpl<RevampStatementDetailBean>(new WalletMtopCallback<RevampStatementDetailBean>() {
                    @Override
                    public void onSuccess(String transId, String ref, RevampStatementDetailBean result) {
                        hideLazLoading();

                        if (result != null) {
                            hideSummaryEmptyView();
                            handleResult(result);
                        } else {
                            showSummaryEmptyView(false);
                        }
                    }

                    @Override
                    public void onFailure(String transId, String error) {
                        // A failure shows the error view even if an earlier response already
                        // filled the summary.
                        showSummaryEmptyView(true);
                        hideLazLoading();
                    }
                }));
    }

    /**
     * True shows the error view and false shows the no-data view; the other view of the pair is
     * always hidden.
     */
    private void showPayoutDetailEmptyView(boolean isResponseError) {
        if (isResponseError) {
            payoutDetailResponseErrorView.setVisibility(View.VISIBLE);
            payoutDetailNoDataView.setVisibility(View.GONE);
        } else {
            payoutDetailResponseErrorView.setVisibility(View.GONE);
            payoutDetailNoDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same pairing as the payout helper, but for the summary section's two views.
     */
    private void showSummaryEmptyView(boolean isResponseError) {
        if (isResponseError) {
            summaryResponseErrorView.setVisibility(View.VISIBLE);
            summaryNoDataView.setVisibility(View.GONE);
        } else {
            summaryResponseErrorView.setVisibility(View.GONE);
            summaryNoDataView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes only non-empty order lists to the adapter; an empty or null list leaves the adapter
     * as it is.
     */
    private void updatePayoutOrders(StatementPayoutBean result) {
        List<StatementPayoutBean.OrderLines> orders = result.getItemList();
        if (orders != null && orders.size() > 0) {
            payoutDetailsAdapter.update(orders);
        }
    }

    /**
     * Rounds half up to two decimals, then adds grouping separators. For example, 1234567.891
     * becomes "1,234,567.89" and 0 becomes "0.00". The optional third decimal in the pattern never
     * shows, because the scale is already 2.
     */
    public String formatMoney(double money) {
        BigDecimal bg = new BigDecimal(money);
        BigDecimal newMoney = bg.setScale(2, BigDecimal.ROUND_HALF_UP);
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00#");
        return decimalFormat.format(newMoney);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTranslucent();
        setContentView(WalletResources.LayoutRes2.revamp_activity_oblaren_finance_detail);

        // The cast returns null when the extra is missing, and initView and the guard below both
        // allow for that.
        mStatementItem = (RevampStatementBean.StatementItemBean) getIntent().getSerializableExtra("item");
        initView();
        // Without a settle cycle no request runs, and both sections keep their layout defaults.
        if (mStatementItem != null && !TextUtils.isEmpty(mStatementItem.getSettleCycle())) {
            // The two requests run independently, and each one shows and hides the loading
            // indicator on its own.
            refreshSummaryResult();
            refreshPayoutOrders();
        }
    }

    @Override
    public String getUTPageName() {
        // Fixed page name returned to the base activity.
        return "Page_Account_Statement_Detail";
    }

    @Override
    public String getUTSpm() {
        return com.microsoft.clarity.ob.b.e;
    }
}
