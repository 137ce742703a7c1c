/*
 * Second step of a withdrawal: it reads a WalletEntryBean from the launching intent, shows its
 * currency, balance, available amount and poundage, and opens a VerificationDialog when the next
 * button is pressed. Confirming the dialog shows progress and passes the withdraw amount and the
 * dialog's three inputs to the presenter. The IView callbacks showSuccessPage and showErrorPage
 * hide the progress, and normally open WithdrawResultActivity with an extra_result flag and close
 * this screen. One error code is the exception: it keeps the dialog open instead. The dialog lives
 * in a field so onDestroy and both callbacks can dismiss it.
 */
package com.global.seller.center.business.wallet.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.VerificationDialog;
import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.view.WithDrawalStepView;
import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.rb.a;

import java.util.HashMap;
import java.util.Map;

public class WithDrawalSecondActivity extends MVPBaseActivity<a> implements View.OnClickListener, IView<Boolean> {

    /**
     * Read from the intent's extra_wallet. onCreate finishes the activity when it is null and
     * never calls initView, so the later methods use it without a null check.
     */
    public WalletEntryBean walletEntry;

    public WithDrawalStepView stepView;

    public TextView amountTitle, amountText;

    public TextView actualAmountTitle, actualAmountText;

    public TextView amountFeeTitle, amountFee;

    public Button nextButton;

    /**
     * Created on the first next click and reused afterwards, so the confirm listener is set once.
     * It is null until then, which is why every use checks it.
     */
    public VerificationDialog verificationDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(WalletResources.LayoutRes2.activity_wallet_withdrawal_second);
        loadWalletEntry();
        // With no wallet entry there is nothing to show, and returning before initView keeps it
        // from dereferencing null.
        if (walletEntry == null) {
            finish();
            return;
        }
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it was ever created, so it is not left attached to a destroyed
        // activity.
        if (verificationDialog != null) {
            verificationDialog.dismissDialog();
        }
    }

    public final void loadWalletEntry() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // bundle.get returns Object, so the cast throws ClassCastException if extra_wallet
            // holds another type. The field stays null when the key is absent.
            walletEntry = (WalletEntryBean) bundle.get("extra_wallet");
        }
    }

    public final void initView() {
        stepView = findViewById(WalletResources.IdRes2.step_view);
        // Marks step 2 on the step indicator.
        stepView.setCurrentStep(2);
        amountTitle = findViewById(WalletResources.IdRes2.amount_title);
        amountText = findViewById(WalletResources.IdRes2.amount_text);
        actualAmountTitle = findViewById(WalletResources.IdRes2.actual_amount_title);
        actualAmountText = findViewById(WalletResources.IdRes2.actual_amount_text);
        amountFeeTitle = findViewById(WalletResources.IdRes2.amount_fee_title);
        amountFee = findViewById(WalletResources.IdRes2.amount_fee);
        nextButton = findViewById(WalletResources.IdRes2.next);
        nextButton.setOnClickListener(this);

        // Each title is a format string whose placeholder is filled with the wallet's currency.
        amountTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_amount_params, walletEntry.getCurrency()));
        actualAmountTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_actual_amount_params, walletEntry.getCurrency()));
        amountFeeTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_fees_params, walletEntry.getCurrency()));

        amountText.setText(walletEntry.getBalance());
        actualAmountText.setText(walletEntry.getAvailable());
        amountFee.setText(walletEntry.getPoundage());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == WalletResources.IdRes2.next) {
            if (verificationDialog == null) {
                verificationDialog = new VerificationDialog(walletEntry);
                verificationDialog.setBizCode("manual_withdraw");
                // Progress is shown before the request is built. Both result callbacks call
                // hideProgress.
                verificationDialog.setConfirmListener((nationalCode, phone, verifyCode, dialog) -> {
                    showProgress();
                    submitWithdrawal(nationalCode, phone, verifyCode);
                });
            }
            // Shown on every click, including after an earlier code error left the dialog open.
            verificationDialog.showDialog(WithDrawalSecondActivity.this);
        }
    }

    public final void submitWithdrawal(String nationalCode, String phone, String verifyCode) {
        Map<String, String> params = new HashMap<>(4);
        // The amount sent is getAvailable, the same value displayed as the actual amount, not the
        // balance.
        params.put("withdrawAmount", walletEntry.getAvailable());
        params.put("captchaCode", verifyCode);
        params.put("nationCode", nationalCode);
        params.put("phone", phone);
        presenter.f(params);
    }

    @Override
    public a createPresenter() {
        return new a();
    }

    @Override
    public void showSuccessPage(Boolean data) {
        hideProgress();
        if (verificationDialog != null) {
            verificationDialog.dismissDialog();
        }
        Intent intent = new Intent(WithDrawalSecondActivity.this, WithdrawResultActivity.class);
        intent.putExtra("extra_result", true);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorPage(Throwable throwable) {
        hideProgress();
        Intent intent = new Intent(WithDrawalSecondActivity.this, WithdrawResultActivity.class);
        if (throwable instanceof MtopResponseErrorException) {
            // For this one code, showCodeError puts the message in the dialog and no result page
            // starts, so another confirm can be made from the same dialog. The return also skips
            // dismissing it.
            if ("LSMS_USER_E0002".equals(((MtopResponseErrorException) throwable).getCode())) {
                if (verificationDialog != null) {
                    verificationDialog.showCodeError(this, throwable.getMessage());
                }
                return;
            } else {
                // Other Mtop errors forward their message. Failures that are not Mtop errors send
                // none, so the result page falls back to its generic text.
                intent.putExtra("extra_error_msg", throwable.getMessage());
            }
        }
        if (verificationDialog != null) {
            verificationDialog.dismissDialog(); // dismiss dialog
        }
        intent.putExtra("extra_result", false);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates page properties on pause, paired with pageAppear in onResume.
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.p, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page_Withdraw_step2 is the page name tracked for this screen.
        UTTrackUtil.pageAppear(this, "Page_Withdraw_step2");
    }
}
