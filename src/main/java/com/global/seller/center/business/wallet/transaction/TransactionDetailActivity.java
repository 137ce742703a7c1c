/*
 * Shows the detail of one wallet transaction. onCreate inflates the layout and binds the view
 * fields through initView. It then renders a FinanceBean from the intent at once through
 * bindFinanceBean, or, when none was passed, shows progress and hands the transaction id to the
 * presenter. showSuccessPage and showErrorPage are the IView callbacks: the first renders a loaded
 * TransactionDetailBean and the second only hides progress. Both render paths choose between a
 * withdrawal layout and a settlement layout, fill the shared transaction-number and time rows, and
 * map status codes 1 to 4 to a status label.
 */
package com.global.seller.center.business.wallet.transaction;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.R;
import com.global.seller.center.business.wallet.entry.bean.FinanceBean;
import com.global.seller.center.business.wallet.view.TransactionItemView;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.nb.a;
import com.microsoft.clarity.oj.StringHelper;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Its presenter type is a, created in createPresenter. It receives TransactionDetailBean results
 * through IView.
 */
public class TransactionDetailActivity extends MVPBaseActivity<a> implements IView<TransactionDetailBean> {

    /**
     * Null when the intent lacks the "extra_transaction_data" extra, and that null is what
     * triggers a network load.
     */
    public FinanceBean financeBean;
    public String transactionId;

    /**
     * These view fields stay null until initView runs. Both render methods dereference them
     * without checks.
     */
    public LinearLayout withdrawalLayout;
    public View withdrawalDivider;
    public TextView withdrawalTitle;
    public TextView withdrawalAmount;
    public TextView withdrawalStatus;

    public LinearLayout reasonLayout;
    public TextView reasonText;

    public TransactionItemView transactionNoView;
    public TransactionItemView timeView;
    public TransactionItemView returnedTimeView;
    public TransactionItemView remarkView;
    public TransactionItemView amountView;
    public TransactionItemView actualAmountView;
    public TransactionItemView bankAccountView;
    public View reasonSpace;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_transaction_detail);
        setStatusBarTranslucent();
        // This must follow setContentView, because findViewById only finds views in the inflated
        // layout. It must also precede either render path, because both use these fields.
        initView();

        transactionId = getIntent().getStringExtra("extra_transaction_id");
        // getSerializableExtra returns null when the extra is absent, which selects the loading
        // branch below.
        financeBean = (FinanceBean) getIntent().getSerializableExtra("extra_transaction_data");
        if (financeBean == null) {
            showProgress();
            // The map is sized for two entries, but only the transaction id is added. That id may
            // be null if the intent lacked it.
            HashMap<String, String> params = new HashMap<>(2);
            params.put("transactionId", transactionId);
            // The progress shown above stays visible until showSuccessPage or showErrorPage calls
            // hideProgress.
            presenter.f(params);
        } else {
            bindFinanceBean(financeBean);
        }
    }

    /**
     * A non-empty bank account marks a withdrawal, and anything else is treated as a settlement.
     * TextUtils.isEmpty is true for both null and "".
     */
    public final void bindFinanceBean(FinanceBean data) {
        //withdrawal info display
        withdrawalLayout.setVisibility(View.VISIBLE);
        withdrawalAmount.setText(data.getAmount());
        reasonSpace.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(data.getBankAccount())) {
            //withdrawal
            withdrawalTitle.setText(getResources().getString(R.string.lazada_wallet_withdrawal));
            amountView.setVisibility(View.VISIBLE);
            // Resource strings take format arguments here: the currency for the title, and the
            // amount with its fee for the value.
            amountView.setTitle(getResources().getString(R.string.lazada_wallet_withdrawal_amount_params, data.getCurrency()));
            amountView.setValue(getResources().getString(R.string.lazada_wallet_withdrawal_fee, data.getAmount(), data.getFee()));

            bankAccountView.setVisibility(View.VISIBLE);
            bankAccountView.setTitle(getResources().getString(R.string.lazada_wallet_bank_account));
            bankAccountView.setValue(data.getBankAccount());

        } else {
            //get settlement
            withdrawalAmount.setTextColor(getResources().getColor(R.color.qn_4caf50));
            withdrawalTitle.setText(getResources().getString(R.string.lazada_wallet_settlement));
            amountView.setVisibility(View.VISIBLE);
            amountView.setTitle("出賬金額(" + data.getCurrency() + ")");
            // The debit amount is shifted two decimal places left and prefixed with "+". For
            // example, 12345 becomes "+123.45". toPlainString keeps the result out of exponent
            // notation.
            amountView.setValue("+" + new BigDecimal(data.getDebitAmount()).movePointLeft(2).toPlainString());

            actualAmountView.setVisibility(View.VISIBLE);
            actualAmountView.setTitle("餘額(" + data.getCurrency() + ")");
            actualAmountView.setValue("+" + data.getAmount());

            returnedTimeView.setVisibility(View.VISIBLE);
            // The returnedTimeView row is reused here to show the transaction id under a literal
            // title.
            returnedTimeView.setTitle("資金流水號");
            returnedTimeView.setValue(data.getTransactionId());

            transactionNoView.setVisibility(View.VISIBLE);
            transactionNoView.setTitle(getResources().getString(R.string.lazada_wallet_transaction_no));
            transactionNoView.setValue(data.getMemo());
        }
        // The rows set after the if/else apply to both branches and overwrite any matching row set
        // inside it. As a result, transactionNoView always ends with the transaction id, not the
        // memo assigned in the settlement branch.
        remarkView.setVisibility(View.VISIBLE);
        remarkView.setTitle(getResources().getString(R.string.lazada_wallet_remark_for_order_detail_please_refer_to));
        remarkView.setValue(data.getMemo());
        transactionNoView.setVisibility(View.VISIBLE);
        transactionNoView.setTitle(getResources().getString(R.string.lazada_wallet_transaction_no));
        transactionNoView.setValue(data.getTransactionId());

        timeView.setVisibility(View.VISIBLE);
        timeView.setTitle(getResources().getString(R.string.lazada_wallet_time));
        timeView.setValue(data.getDateTime());

        // Only codes 3 and 4 recolor the status red. Codes 1 and 2 keep the layout's colour. Any
        // other code leaves the status text as inflated.
        switch (data.getStatus()) {
            case 1:
                //success
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_successful));
                break;
            case 2:
                //processing
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_processing));
                break;
            case 3:
                //failed
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_failed));
                withdrawalStatus.setTextColor(getResources().getColor(R.color.qn_f44336));
                break;
            case 4:
                //returned
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_failed) + "(" + getResources().getString(R.string.lazada_wallet_returned) + ")");
                withdrawalStatus.setTextColor(getResources().getColor(R.color.qn_f44336));
                break;
            default:
                break;
        }
    }

    /**
     * Each cast assumes the layout declares that id with the matching view type, and a mismatch
     * throws ClassCastException at startup. The ids are used exactly as declared in the layout,
     * including withdrawal_divid.
     */
    public final void initView() {
        withdrawalLayout = (LinearLayout) findViewById(R.id.withdrawal_layout);
        withdrawalTitle = (TextView) findViewById(R.id.withdrawal_title);
        withdrawalAmount = (TextView) findViewById(R.id.withdrawal_amount);
        withdrawalStatus = (TextView) findViewById(R.id.withdrawal_status);

        withdrawalDivider = findViewById(R.id.withdrawal_divid);
        reasonLayout = (LinearLayout) findViewById(R.id.reason_layout);
        reasonText = (TextView) findViewById(R.id.reason);
        reasonSpace = findViewById(R.id.reason_space);

        transactionNoView = (TransactionItemView) findViewById(R.id.no);
        timeView = (TransactionItemView) findViewById(R.id.time);
        returnedTimeView = (TransactionItemView) findViewById(R.id.returned_time);
        remarkView = (TransactionItemView) findViewById(R.id.remark);
        amountView = (TransactionItemView) findViewById(R.id.amount);
        actualAmountView = (TransactionItemView) findViewById(R.id.actual_amount);
        bankAccountView = (TransactionItemView) findViewById(R.id.bank_account);
    }

    @Override
    public a createPresenter() {
        return new a();
    }

    @Override
    public void showSuccessPage(TransactionDetailBean model) {
        hideProgress();

        withdrawalLayout.setVisibility(View.VISIBLE);
        // The header shows the currency and the signed amount separated by a space. For example,
        // currency "X" and amount "-100" display as "X -100".
        withdrawalAmount.setText(model.getCurrency() + " " + model.getWithdrawAmount());
        reasonSpace.setVisibility(View.VISIBLE);

        // A leading "-" means a withdrawal. A "+" or no sign at all falls to the settlement
        // branch.
        if (model.getWithdrawAmount().startsWith("-")) {
            //withdrawal
            withdrawalTitle.setText(getResources().getString(R.string.lazada_wallet_withdrawal));
            amountView.setVisibility(View.VISIBLE);
            amountView.setTitle(getResources().getString(R.string.lazada_wallet_withdrawal_amount_params, model.getCurrency()));
            // The value shows the amount with its sign stripped, plus getFee, which is that amount
            // minus the unsigned actual amount.
            amountView.setValue(getResources().getString(R.string.lazada_wallet_withdrawal_fee, model.getPositiveAmount(), model.getFee()));

            actualAmountView.setVisibility(View.VISIBLE);
            actualAmountView.setTitle(getResources().getString(R.string.lazada_wallet_actual_amount_params, model.getCurrency()));
            actualAmountView.setValue(model.getPositiveActualAmount());

            bankAccountView.setVisibility(View.VISIBLE);
            bankAccountView.setTitle(getResources().getString(R.string.lazada_wallet_bank_account));
            // Withdrawal results are expected to carry bankCardDO, which is dereferenced three
            // times for the owner, the tail and the bank name.
            bankAccountView.setValue(model.getBankCardDO().getBankcardOwnerName() + " " + model.getBankCardDO().getShortBankTail());
            bankAccountView.setSubValue(model.getBankCardDO().getBankName());

        } else {
            //get settlement
            withdrawalAmount.setTextColor(getResources().getColor(R.color.qn_4caf50));
            withdrawalTitle.setText(getResources().getString(R.string.lazada_wallet_settlement));
            // The remark row appears only for settlements, and only when StringHelper.isNotBlank passes for the
            // remark.
            if (StringHelper.isNotBlank(model.getRemark())) {
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setTitle(getResources().getString(R.string.lazada_wallet_remark_for_order_detail_please_refer_to));
                remarkView.setValue(model.getRemark());
            }

        }
        // These rows are shown for both withdrawals and settlements.
        transactionNoView.setVisibility(View.VISIBLE);
        transactionNoView.setTitle(getResources().getString(R.string.lazada_wallet_transaction_no));
        transactionNoView.setValue(model.getTransactionId());

        timeView.setVisibility(View.VISIBLE);
        timeView.setTitle(getResources().getString(R.string.lazada_wallet_time));
        timeView.setValue(model.getDateTime());

        // Statuses 3 and 4 also show the reject reason when StringHelper.isNotBlank passes for it. Any code other
        // than 1 to 4 leaves the status text untouched.
        switch (model.getStatus()) {
            case 1:
                //success
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_successful));
                break;
            case 2:
                //processing
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_processing));
                break;
            case 3:
                //failed
                if (StringHelper.isNotBlank(model.getRejectReason())) {
                    withdrawalDivider.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    reasonText.setText(model.getRejectReason());
                }
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_failed));
                withdrawalStatus.setTextColor(getResources().getColor(R.color.qn_f44336));
                break;
            case 4:
                //returned
                if (StringHelper.isNotBlank(model.getRejectReason())) {
                    withdrawalDivider.setVisibility(View.VISIBLE);
                    reasonLayout.setVisibility(View.VISIBLE);
                    reasonText.setText(model.getRejectReason());
                }
                withdrawalStatus.setText(getResources().getString(R.string.lazada_wallet_failed) + "(" + getResources().getString(R.string.lazada_wallet_returned) + ")");
                withdrawalStatus.setTextColor(getResources().getColor(R.color.qn_f44336));
                // For returned withdrawals, the time row is relabelled as the withdrawal time. The
                // separate returned-time row appears only when a return time is present.
                timeView.setTitle(getResources().getString(R.string.lazada_wallet_withdrawal_time));
                if (StringHelper.isNotBlank(model.getReturnTime())) {
                    returnedTimeView.setVisibility(View.VISIBLE);
                    returnedTimeView.setTitle(getResources().getString(R.string.lazada_wallet_returned_time));
                    returnedTimeView.setValue(model.getReturnTime());
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void showErrorPage(Throwable e) {
        hideProgress();
    }
}
