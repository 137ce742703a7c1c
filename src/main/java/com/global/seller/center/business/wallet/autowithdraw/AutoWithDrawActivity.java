/*
 * Shows and toggles a wallet's automatic withdrawal setting. onCreate reads a WalletEntryBean from
 * the intent extras, fills the card, bank and switch from it, then asks for fuller withdrawal
 * details and overwrites the labels when they arrive. Taps on the switch's mask either confirm
 * turning it off or, for users who have withdrawn manually before, open a verification dialog
 * before turning it on. Both of those paths go through sendAutoWithdrawRequest. Its outcome
 * arrives in showSuccessPage or showErrorPage, which hide the progress indicator and close or
 * update the shared verification dialog.
 */
package com.global.seller.center.business.wallet.autowithdraw;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.wallet.VerificationDialog;
import com.global.seller.center.business.wallet.WalletResources;
import com.global.seller.center.business.wallet.entry.bean.WalletEntryBean;
import com.global.seller.center.middleware.net.mtop.rxjava2.exception.MtopResponseErrorException;
import com.global.seller.center.middleware.ui.mvp.IView;
import com.global.seller.center.middleware.ui.mvp.MVPBaseActivity;
import com.global.seller.center.middleware.ui.utils.DialogUtil;
import com.global.seller.center.middleware.ui.view.SwitchMenuLayout;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.ib.a;
import com.microsoft.clarity.ib.b;
import com.microsoft.clarity.rl.TipHelper;

import java.util.HashMap;

/**
 * Implements IView<Boolean>; showSuccessPage and showErrorPage below end the request that
 * sendAutoWithdrawRequest starts with showProgress.
 */
public class AutoWithDrawActivity extends MVPBaseActivity<b> implements IView<Boolean> {
    public SwitchMenuLayout autoMenu;
    public TextView cardName;
    public TextView bankName;
    public TextView amountFee;
    public TextView withdrawTime;
    /**
     * Copied from the wallet entry; when false, an attempt to turn the switch on is refused with
     * an explanatory dialog.
     */
    public boolean hasManualWithdraw;
    /**
     * Null until the first turn-on attempt, then reused, so later results and onDestroy can close
     * the same dialog.
     */
    public VerificationDialog verificationDialog;
    /**
     * Set only from the intent extras; onCreate finishes the activity when it is null, so every
     * later method may dereference it.
     */
    public WalletEntryBean walletEntry;

    public AutoWithDrawActivity() {
    }

    public final void initView() {
        this.cardName = (TextView) this.findViewById(WalletResources.IdRes2.card_name);
        this.bankName = (TextView) this.findViewById(WalletResources.IdRes2.bank_name);
        this.autoMenu = (SwitchMenuLayout) this.findViewById(WalletResources.IdRes2.menu_auto);
        this.amountFee = (TextView) this.findViewById(WalletResources.IdRes2.amount_fee);
        this.withdrawTime = (TextView) this.findViewById(WalletResources.IdRes2.withdraw_time);
        this.autoMenu.setTitle(this.getResources().getString(WalletResources.StringRes2.lazada_wallet_auto_withdrawal));
        this.autoMenu.setSwitchButtonClickable(false);
        // The switch itself is not clickable; taps on the mask decide whether the state may change.
        this.autoMenu.setMaskOnClickListener((View v) -> {
            // Checked means on: turning off needs only a confirm dialog, and the request then
            // carries null phone data with isOn false.
            if (AutoWithDrawActivity.this.autoMenu.isChecked()) {
                DialogUtil.showConfirmDialog(this, this.getResources().getString(WalletResources.StringRes2.lazada_wallet_turn_off_auto_withdrawal), this.getResources().getString(WalletResources.StringRes2.lazada_wallet_are_you_sure_you_want_to_turn_off_withdrawal), this.getResources().getString(WalletResources.StringRes2.lazada_wallet_confirm), new DialogUtil.OnConfirmListener() {
                    public void onConfirm() {
                        AutoWithDrawActivity.this.sendAutoWithdrawRequest(null, null, null, false);
                    }
                });
            } else {
                // Returning here also skips the click tracking at the end of the listener.
                if (!this.hasManualWithdraw) {
                    DialogUtil.showOneButtonDialog(this, null, this.getResources().getString(WalletResources.StringRes2.lazada_wallet_sorry_new_users_need_to_manually_withdraw), this.getResources().getString(WalletResources.StringRes2.lazada_wallet_got_it), null);
                    return;
                }

                if (this.verificationDialog == null) {
                    this.verificationDialog = new VerificationDialog(this.walletEntry);
                    this.verificationDialog.setBusinessType("auto_withdraw");
                    this.verificationDialog.setConfirmListener(new VerificationDialog.OnConfirmClickListener() {
                        public void onClick(String nationCode, String phoneNumber, String verificationCode, Dialog show) {
                            // The switch is not changed here; it flips only when showSuccessPage
                            // runs.
                            AutoWithDrawActivity.this.sendAutoWithdrawRequest(nationCode, phoneNumber, verificationCode, true);
                        }
                    });
                }

                this.verificationDialog.showDialog(this);
            }

            UTTrackUtil.commitClickEvent("Page_Wallet_Autowithdraw", "switch");
        });
        // The label joins the short card tail and the owner name with one space; showWithdrawInfo
        // may later rewrite it from the fetched data.
        this.cardName.setText(this.walletEntry.getBankCardInfo().getShortBankTail() + " " + this.walletEntry.getBankCardInfo().getBankcardOwnerName());
        this.bankName.setText(this.walletEntry.getBankCardInfo().getBankName());
        // The first switch state comes from the entry bean, before any fetched data.
        this.autoMenu.setChecked(this.walletEntry.getIsAutoWithDraw());
    }

    public final void showWithdrawInfo(AutoWithDrawBean data) {
        // A null result leaves the values set by initView untouched.
        if (data == null) {
            return;
        }

        this.cardName.setText(data.getBankCardDO().getShortBankTail() + " " + data.getBankCardDO().getBankcardOwnerName());
        this.bankName.setText(data.getBankCardDO().getBankName());
        this.amountFee.setText(data.getWithdrawAmount());
        this.withdrawTime.setText(data.getWithdrawFrequency());
    }

    public final void readWalletFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        // A missing extra leaves walletEntry null, which makes onCreate finish.
        this.walletEntry = (WalletEntryBean) bundle.get("extra_wallet");
        if (this.walletEntry != null) {
            this.hasManualWithdraw = this.walletEntry.isHasManualWithdraw();
        }
    }

    public final void fetchAutoWithdrawInfo() {
        a model = new a();
        model.a(new IView<AutoWithDrawBean>() {
            public void showSuccessPage(AutoWithDrawBean data) {
                AutoWithDrawActivity.this.showWithdrawInfo(data);
            }

            // Failures are ignored, so the screen keeps the card details from the intent and the
            // amount and time fields are never filled.
            public void showErrorPage(Throwable t) {
            }
        });
        model.f(null);
    }

    @Override
    public b createPresenter() {
        return new b();
    }

    public void showSuccessPage(Boolean isOn) {
        this.hideProgress();
        if (this.verificationDialog != null) {
            this.verificationDialog.dismissDialog();
        }

        // The new state is the inverse of the current one, not the Boolean argument, so each
        // successful request flips it once: on becomes off with no toast, off becomes on with the
        // congratulation toast.
        this.autoMenu.setChecked(!this.autoMenu.isChecked());
        if (this.autoMenu.isChecked()) {
            TipHelper.showToast(this, this.getResources().getString(WalletResources.StringRes2.lazada_wallet_congratulations_turned_on_the_auto_withdrawal));
        }

    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStatusBarTranslucent();
        this.setContentView(WalletResources.LayoutRes2.activity_wallet_autowithdrawal);
        // Must run before initView, which dereferences walletEntry and hands it to the
        // verification dialog.
        this.readWalletFromIntent();
        if (this.walletEntry == null) {
            this.finish();
            return;
        }

        this.initView();
        this.fetchAutoWithdrawInfo();
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.verificationDialog != null) {
            this.verificationDialog.dismissDialog();
        }

    }

    public void onPause() {
        super.onPause();
        // Sends page properties for tracking on leave; onResume sends the matching page-appear
        // event for this screen.
        UTTrackUtil.updatePageProperties(this, com.microsoft.clarity.ob.a.n, null);
    }

    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_Wallet_Autowithdraw");
    }

    /**
     * Shows progress first; the matching hideProgress is in showSuccessPage or showErrorPage. All
     * four keys are always put, so on the turn-off path captchaCode, nationCode and phone map to
     * null and autoWithdrawOn is "false".
     */
    public final void sendAutoWithdrawRequest(String nationCode, String phoneNumber, String verificationCode, boolean isOn) {
        this.showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("autoWithdrawOn", String.valueOf(isOn));
        params.put("captchaCode", verificationCode);
        params.put("nationCode", nationCode);
        params.put("phone", phoneNumber);
        this.presenter.f(params);
    }

    public void showErrorPage(Throwable t) {
        this.hideProgress();
        if (t instanceof MtopResponseErrorException) {
            // A wrong verification code keeps the dialog open and shows the error inside it.
            if ("LSMS_USER_E0002".equals(((MtopResponseErrorException) t).getCode())) {
                if (this.verificationDialog != null) {
                    this.verificationDialog.showCodeError(this, t.getMessage());
                }

                return;
            }

            // Other server errors show their message as a toast and then fall through to close the
            // dialog; errors of other types close it without a toast.
            TipHelper.showToast(this, t.getMessage());
        }

        if (this.verificationDialog != null) {
            this.verificationDialog.dismissDialog();
        }

    }
}
