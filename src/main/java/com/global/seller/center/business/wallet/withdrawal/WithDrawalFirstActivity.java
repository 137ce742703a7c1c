/*
 * First step of a withdrawal. It shows the bank card and balance from the WalletEntryBean passed
 * in the "extra_wallet" extra and lets the user type an amount. Each edit is checked against the
 * minimum, maximum and available amounts, and 100 ms later the error row, colours, fee and next
 * button are updated, with the fee computed as amount times the poundage rate. Pressing next packs
 * the amount, the amount after fee and the fee into a new bean and opens WithDrawalSecondActivity.
 * In Vietnam, amounts have no decimals; elsewhere they are shown with two.
 */
package com.global.seller.center.business.wallet.withdrawal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.business.wallet.view.WithDrawalStepView;
import com.global.seller.center.foundation.plugin.QAPInstance;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.kb.a;
import com.microsoft.clarity.oj.StringHelper;
import com.microsoft.clarity.rl.TipHelper;
import com.microsoft.clarity.zi.l;
import com.microsoft.clarity.zi.v;

import java.text.DecimalFormat;

/**
 * 提现第一步
 */
public class WithDrawalFirstActivity extends MVPBaseActivity<a> implements View.OnClickListener, IView<WalletEntryBean> {
    public WithDrawalStepView stepView;
    public TextView cardNameText;
    public TextView bankNameText;
    public TextView bankSettingText;
    public TextView availableText;
    public TextView amountEnterText;
    public LinearLayout amountEditLayout;
    public EditText amountEdit;
    public TextView amountFeeTitle;
    public TextView amountFee;
    public TextView amountTitle;
    public Button nextButton;
    public WalletEntryBean walletEntry;
    public LinearLayout inputErrorLayout;
    public TextView inputErrorText;
    /**
     * Last fee computed by the delayed check; onClick reads it for the next step, and it stays 0
     * until a non-blank amount is entered.
     */
    public double fee;
    /**
     * "#.##" drops trailing zeros (12.50 becomes "12.5", 12 becomes "12"), so results pass through
     * formatAmount to be padded.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#.##");
    /**
     * Created on the main thread and used only for the delayed input check; cleared in onDestroy.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTranslucent();
        setContentView(WalletResources.LayoutRes2.activity_wallet_withdrawal_first);
        if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam()) {
            // Set before any amount is formatted, so every later format call uses whole numbers
            // here.
            decimalFormat = new DecimalFormat("#");
        }
        loadWalletFromIntent();
        // Without a wallet there is nothing to show; returning skips initView, which dereferences
        // walletEntry.
        if (walletEntry == null) {
            finish();
            return;
        }
        initView();
    }

    public final void initView() {
        stepView = findViewById(WalletResources.IdRes2.step_view);
        stepView.setCurrentStep(1);
        cardNameText = findViewById(WalletResources.IdRes2.card_name);
        bankNameText = findViewById(WalletResources.IdRes2.bank_name);
        bankSettingText = findViewById(WalletResources.IdRes2.bank_setting);
        availableText = findViewById(WalletResources.IdRes2.available_text);
        amountEnterText = findViewById(WalletResources.IdRes2.amount_enter_text);
        amountEditLayout = findViewById(WalletResources.IdRes2.amount_edit_layout);
        amountTitle = findViewById(WalletResources.IdRes2.amount_title);
        amountEdit = findViewById(WalletResources.IdRes2.amount_edit);
        inputErrorLayout = findViewById(WalletResources.IdRes2.input_error);
        inputErrorText = findViewById(WalletResources.IdRes2.input_error_text);
        amountFeeTitle = findViewById(WalletResources.IdRes2.amount_fee_title);
        amountFee = findViewById(WalletResources.IdRes2.amount_fee);
        nextButton = findViewById(WalletResources.IdRes2.next);
        bankSettingText.setOnClickListener(this);
        amountEnterText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        availableText.setOnClickListener(this);
        // Runs after every findViewById above, since it writes into those views.
        bindWalletInfo();
        v.a(amountEdit);
        amountEdit.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
                        // An empty source is a deletion, which is always accepted.
                        if ("".equals(source.toString())) {
                            return null;
                        }
                        // A decimal point is refused in Vietnam; typed into an empty field
                        // elsewhere, it becomes "0.".
                        if (".".equals(source.toString())){
                            if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam()){
                                return "";
                            }
                            if (spanned.length() == 0){
                                return "0.";
                            }
                        }
                        // Limits input to two decimals by checking the current text. With "12.34",
                        // typing at position 3 (after the point) is refused because 2 < 3, while
                        // typing at position 2 or earlier is still accepted.
                        String[] value = spanned.toString().split("\\.");
                        if (value.length > 1) {
                            if (value[1].length() >= 2 && value[0].length() < dstart) {
                                return "";
                            }
                        }
                        return null;
                    }
                }
        });
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The values are computed now and captured by the runnable. Each keystroke posts
                // its own runnable without removing earlier ones, so they run in order and the
                // last one leaves the final state.
                String amount = editable.toString();
                double value = l.N(amount);
                boolean inputError = value < l.N(walletEntry.getMinAmount());
                // With min 10, available 500 and max 1000: 600 sets exceed, 5 sets inputError, and
                // 200 sets neither.
                boolean exceed = value > l.N(walletEntry.getAvailable()) || value > l.N(walletEntry.getMaxAmount());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The over-limit message takes priority over the minimum message.
                        if (exceed){
                            inputErrorLayout.setVisibility(View.VISIBLE);
                            inputErrorText.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_amount_exceed_maximum_limit));
                            amountEdit.setTextColor(getResources().getColor(WalletResources.ColorRes2.qn_ff7e0a));
                            availableText.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, WalletResources.DrawableRes.ic_tip_red,0);
                        }else {
                            if (inputError) {
                                inputErrorLayout.setVisibility(View.VISIBLE);
                                inputErrorText.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_the_minimum_withdrawal_amount_is_params, walletEntry.getMinAmount(), walletEntry.getCurrency()));
                                amountEdit.setTextColor(getResources().getColor(WalletResources.ColorRes2.qn_ff7e0a));
                                availableText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_tip_red, 0);
                            } else {
                                inputErrorLayout.setVisibility(View.GONE);
                                amountEdit.setTextColor(getResources().getColor(WalletResources.ColorRes2.qn_202020));
                                availableText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, WalletResources.DrawableRes.ic_tip, 0);
                            }
                        }
                        if (StringHelper.isNotBlank(amount)) {
                            // Next is enabled only when the amount is non-blank and within all
                            // limits. With amount 200 and rate 0.01, the fee is 2, formatted "2",
                            // then padded to "2.00".
                            nextButton.setEnabled(!exceed && !inputError);
                            double rate = l.N(walletEntry.getPoundage());
                            fee = value * rate;
                            amountFee.setText(formatAmount(decimalFormat.format(fee)));
                            amountFee.setTextColor(getResources().getColor(WalletResources.ColorRes2.qn_ff7e0a));
                        } else {
                            // A blank amount disables next and shows a grey zero fee in the local
                            // format.
                            nextButton.setEnabled(false);
                            if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam()) {
                                amountFee.setText("0");
                            } else {
                                amountFee.setText("0.00");
                            }
                            amountFee.setTextColor(getResources().getColor(WalletResources.ColorRes2.qn_c6c9cb));
                        }
                    }
                }, 100);
            }
        });

    }

    /**
     * Pads to two decimals: "5" becomes "5.00", "5.5" becomes "5.50" and "5.25" is unchanged.
     * Vietnam values and null are returned as given.
     */
    public final String formatAmount(String value) {
        if (com.microsoft.clarity.mk.CountryLanguageHelper.isVietnam()){
            return value;
        }
        if (value != null) {
            int index = value.indexOf(".");
            if (index < 0) {
                value += ".00";
            } else if (index == value.length() - 2) {
                value += "0";
            }
        }
        return value;
    }

    public final void loadWalletFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing bundle or extra leaves walletEntry null, and onCreate then finishes.
            walletEntry = (WalletEntryBean) bundle.get("extra_wallet");
        }
    }

    @Override
    public a createPresenter() {
        return new a();
    }

    /**
     * Needs a non-null walletEntry and bank card info; called again from showSuccessPage with new
     * data.
     */
    public final void bindWalletInfo() {
        cardNameText.setText(walletEntry.getBankCardInfo().getShortBankTail() + " " + walletEntry.getBankCardInfo().getBankcardOwnerName());
        bankNameText.setText(walletEntry.getBankCardInfo().getBankName());
        availableText.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_available_balance_params, walletEntry.getCurrency(), walletEntry.getAvailable()));
        amountEnterText.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_enter_withdraw_amount_params, walletEntry.getCurrency()));
        amountTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_amount_params, walletEntry.getCurrency()));
        amountFeeTitle.setText(getResources().getString(WalletResources.StringRes2.lazada_wallet_withdrawal_fees_params, walletEntry.getCurrency()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == WalletResources.IdRes2.bank_setting) {
            // Opens the bank form page and records the click.
            QAPInstance.getInstance().openMainQapPage(this, "qap:///common-form-page.js?groupId=5");
            UTTrackUtil.commitClickEvent("Page_Withdraw_step1", "bankEdit");
        } else if (view.getId() == WalletResources.IdRes2.amount_enter_text){
            // Swaps the placeholder text for the edit field and focuses it.
            amountEnterText.setVisibility(View.GONE);
            amountEditLayout.setVisibility(View.VISIBLE);
            amountEdit.requestFocus();
        }else if (view.getId() == WalletResources.IdRes2.next){
            // The new bean carries only the currency, amounts, phone and nation code. Entering 200
            // with a fee of 2 gives balance "200.00", available "198.00" and poundage "2.00".
            Intent intent = new Intent(this, WithDrawalSecondActivity.class);
            WalletEntryBean walletBean = new WalletEntryBean();
            walletBean.setCurrency(walletEntry.getCurrency());
            // The amount is re-read from the field, but fee comes from the last delayed check.
            double amount = l.N(amountEdit.getText().toString());
            walletBean.setBalance(formatAmount(decimalFormat.format(amount)));
            walletBean.setAvailable(formatAmount(decimalFormat.format(amount - fee)));
            walletBean.setPoundage(formatAmount(decimalFormat.format(fee)));
            walletBean.setPhone(walletEntry.getPhone());
            walletBean.setNationCode(walletEntry.getNationCode());
            intent.putExtra("extra_wallet", walletBean);
            startActivity(intent);
            // Closes this step, so going back from the second step does not return here.
            finish();
        }else if (view.getId() == WalletResources.IdRes2.available_text){
            // The tip fills in the currency, minimum and maximum amounts.
            String tip = getResources().getString(WalletResources.StringRes2.lazada_wallet_tip_withdrawal_only_once_a_day_params, walletEntry.getCurrency(), walletEntry.getMinAmount(), walletEntry.getMaxAmount(), walletEntry.getCurrency());
            TipHelper.showToast(this, tip);
            UTTrackUtil.commitClickEvent("Page_Withdraw_step1", "withdrawTip");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.j(false);
        UTTrackUtil.pageAppear(this, "Page_Withdraw_step1");
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.o, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops delayed checks still pending so they do not touch views after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showErrorPage(Throwable e) {
    }

    @Override
    public void showSuccessPage(WalletEntryBean entry) {
        // A null entry is ignored. Otherwise the new limits are used from the next edit onward,
        // since each edit reads walletEntry afresh.
        if (entry != null) {
            this.walletEntry = entry;
            bindWalletInfo();
        }
    }
}
