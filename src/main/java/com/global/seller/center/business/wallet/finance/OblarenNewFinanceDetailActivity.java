/*
 * Shows the breakdown of one statement passed in through newInstance. onCreate reads the item from
 * the intent, fills the period and amount header at once and, when the item has a settle cycle,
 * requests the statement detail while a loading indicator shows. On success handleResult fills the
 * opening, payout and closing balance rows and appends one code-built group per detail entry to
 * the root layout. mCurrency is state set by handleResult and read by getItemView, so it has to be
 * set before any row is built.
 */
package com.global.seller.center.business.wallet.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.finance.utils.DefaultAbsMtopListenerImpl;
import com.global.seller.center.business.wallet.finance.utils.StatementDetailBean;
import com.global.seller.center.business.wallet.finance.utils.StatementDetailItem;
import com.global.seller.center.business.wallet.finance.utils.StatementItem;
import com.global.seller.center.business.wallet.finance.utils.StatementSubDetailItem;
import com.global.seller.center.business.wallet.finance.utils.WalletMtopCallback;
import com.global.seller.center.business.wallet.finance.utils.WalletUtils;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.microsoft.clarity.oj.DisplayMetricsUtil;

public class OblarenNewFinanceDetailActivity extends AbsBaseActivity
{

    /**
     * Intent extra key shared by newInstance, which writes the item, and onCreate, which reads it
     * back as a Parcelable.
     */
    private static final String EXTRA_ITEM = "item";

    private StatementItem mStatementItem;

    private LinearLayout mRootLayout;

    private TextView mTimeView;

    private TextView mAmountView;

    private LinearLayout mOpeningBalanceLayout;

    private TextView mOpeningBalanceAmountView;

    private LinearLayout mTotalLayout;

    private TextView mTotalAmountView;

    private String mCurrency;

    private LinearLayout mClosingBalanceLayout;

    private TextView mClosingBalanceAmountView;

    /**
     * Empty or null amounts show as zero, so "" with "USD" becomes "0.00 USD" while "12.50"
     * becomes "12.50 USD".
     */
    private String getAmountText(String amount, String currency)
    {
        if (TextUtils.isEmpty(amount))
            amount = "0.00";
        return amount + " " + currency;
    }

    /**
     * Builds one 50dp white row with the name on the left and the amount at the right edge: the
     * name has zero width and weight 1, so it takes all the space the amount leaves. The 0.5dp top
     * margin leaves a thin gap between stacked rows. The amount uses mCurrency, not a currency
     * from the item.
     */
    private LinearLayout getItemView(StatementSubDetailItem item)
    {
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayMetricsUtil.dpToPx(50));
        layoutParams.setMargins(0, DisplayMetricsUtil.dpToPx(0.5F), 0, 0);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(DisplayMetricsUtil.dpToPx(15), 0, DisplayMetricsUtil.dpToPx(15), 0);
        TextView name = new TextView(this);
        LinearLayout.LayoutParams nameLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        nameLP.weight = 1;
        name.setLayoutParams(nameLP);
        name.setTextSize(15);
        name.setTextColor(getResources().getColor(R.color.oblaren_wallet_sub_title));
        name.setText(item.getName());
        TextView amount = new TextView(this);
        amount.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        amount.setTextSize(15);
        amount.setTextColor(getResources().getColor(R.color.oblaren_wallet_sub_title));
        amount.setText(getAmountText(item.getAmount(), mCurrency));
        layout.addView(name);
        layout.addView(amount);
        return layout;
    }

    /**
     * Heading for a detail group, inset 15dp from the left with 15dp above it and 10dp below it.
     */
    private TextView getLabelView(String name)
    {
        TextView view = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayMetricsUtil.dpToPx(15), DisplayMetricsUtil.dpToPx(15), 0, DisplayMetricsUtil.dpToPx(10));
        view.setLayoutParams(layoutParams);
        view.setTextColor(getResources().getColor(R.color.black));
        view.setTextSize(15);
        view.setText(name);
        return view;
    }

    private void handleResult(StatementDetailBean result)
    {
        // Stored first because getItemView, called further down for every sub-detail row, reads
        // it.
        mCurrency = result.getCurrency();
        // Each balance row is hidden when its value is empty, but its text is still set, so an
        // empty value would read as 0.00 if the row were shown.
        mOpeningBalanceLayout.setVisibility(TextUtils.isEmpty(result.getOpeningBalance()) ? View.GONE : View.VISIBLE);
        mOpeningBalanceAmountView.setText(getAmountText(result.getOpeningBalance(), result.getCurrency()));
        mTotalLayout.setVisibility(TextUtils.isEmpty(result.getPayoutAmount()) ? View.GONE : View.VISIBLE);
        mTotalAmountView.setText(getAmountText(result.getPayoutAmount(), result.getCurrency()));
        mClosingBalanceLayout.setVisibility(TextUtils.isEmpty(result.getClosedBalance()) ? View.GONE : View.VISIBLE);
        mClosingBalanceAmountView.setText(getAmountText(result.getClosedBalance(), result.getCurrency()));
        if (result.getDetails() != null && result.getDetails().size() > 0)
        {
            for (StatementDetailItem item : result.getDetails())
            {
                LinearLayout layout = new LinearLayout(this);
                layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.addView(getLabelView(item.getName()));
                // A detail with a null sub-detail list gets only its heading; a non-null list,
                // even an empty one, also gets a built Subtotal row carrying the detail's own
                // amount.
                if (item.getSubDetails() != null)
                {
                    for (StatementSubDetailItem subDetailItem : item.getSubDetails())
                        layout.addView(getItemView(subDetailItem));
                    StatementSubDetailItem subtotal = new StatementSubDetailItem();
                    subtotal.setName("Subtotal");
                    subtotal.setAmount(item.getAmount());
                    layout.addView(getItemView(subtotal));
                }
                // Groups are appended without clearing mRootLayout, so they follow whatever the
                // root layout already holds, in the order of getDetails.
                mRootLayout.addView(layout);
            }
        }
    }

    /**
     * Only finds views and fills the header from the intent item; the balance rows keep their
     * layout-file state until handleResult runs.
     */
    private void initView()
    {
        mRootLayout = findViewById(R.id.root_layout);
        mTimeView = findViewById(R.id.detail_time);
        mAmountView = findViewById(R.id.detail_account);
        mOpeningBalanceLayout = findViewById(R.id.detail_opening_balance_layout);
        mOpeningBalanceAmountView = findViewById(R.id.detail_opening_balance_amount);
        mTotalLayout = findViewById(R.id.detail_total_payout_layout);
        mTotalAmountView = findViewById(R.id.detail_total_payout_amount);
        mClosingBalanceLayout = findViewById(R.id.detail_closing_balance_layout);
        mClosingBalanceAmountView = findViewById(R.id.detail_closing_balance_amount);
        if (mStatementItem != null)
        {
            mTimeView.setText(mStatementItem.getStatementPeriod());
            mAmountView.setText(getAmountText(mStatementItem.getAmount(), mStatementItem.getCurrency()));
        }
    }

    /**
     * Starts this screen from the given context with the statement item attached as an extra.
     */
    public static void newInstance(Context context, StatementItem item)
    {
        Intent intent = new Intent(context, OblarenNewFinanceDetailActivity.class);
        intent.putExtra(EXTRA_ITEM, item);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(R.layout.activity_oblaren_finance_detail);
        mStatementItem = getIntent().getParcelableExtra(EXTRA_ITEM);
        initView();
        // With no item or an empty settle cycle no request is made and only the header is shown.
        if (mStatementItem != null && !TextUtils.isEmpty(mStatementItem.getStatementSettleCycle()))
        {
            showLazLoading();
            WalletUtils.requestStatementDetail(mStatementItem.getStatementSettleCycle(), new DefaultAbsMtopListenerImpl<>
                (new WalletMtopCallback<StatementDetailBean>()
                {
                    @Override
                    public void onSuccess(String action, String code, StatementDetailBean result)
                    {
                        // Loading is hidden on both outcomes; a null result leaves the page with
                        // just the header.
                        hideLazLoading();
                        if (result != null)
                        {
                            handleResult(result);
                        }
                    }

                    @Override
                    public void onFailure(String code, String description)
                    {
                        hideLazLoading();
                    }
                }));
        }
    }
}
