/*
 * Screen for a one-off manual top-up. The presenter hands a TopUpDetail to showDetail, which fills
 * an amount grid and a payment-method list and records the starting choices in selectedAmount and
 * selectedPaymentMethod. Adapter selection callbacks and the amount input's text watcher update
 * those fields and call validateAmount, which sets the error text and enables or disables the
 * continue button. The button runs submitTopUp, which repeats the checks with visible messages
 * before asking the presenter to submit. On success, outside the welcome flow, a tip dialog is
 * shown and the screen goes back once it is dismissed.
 */
package com.global.seller.center.business.ads.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.transition.TransitionManager;

import com.global.seller.center.business.ads.data.model.Amount;
import com.global.seller.center.business.ads.data.model.PaymentMethod;
import com.global.seller.center.business.ads.data.model.resp.TopUpDetail;
import com.global.seller.center.business.ads.databinding.AdsFragmentManualTopUpBinding;
import com.global.seller.center.business.ads.presenter.ManualTopUpFragmentPresenter;
import com.global.seller.center.business.ads.view.adapter.PaymentMethodAdapter;
import com.global.seller.center.business.ads.view.adapter.TopUpAmountAdapter;
import com.global.seller.center.business.ads.view.dialog.TopUpTipDialog;
import com.global.seller.center.business.ads.view.itf.AutoTopUpObserver;
import com.global.seller.center.globalui.recyclerview.itemdecoration.MarginGridDecoration;
import com.global.seller.center.globalui.recyclerview.itemdecoration.MarginItemDecoration;
import com.sc.lazada.R;
import com.microsoft.clarity.g9.a;
import com.microsoft.clarity.gf.ToastHelper;

import java.text.DecimalFormat;

/**
 * Acts as listener for both adapters, for auto top-up status changes and for presenter callbacks,
 * so every selection or input change funnels back into validateAmount.
 */
public class ManualTopUpFragment extends BaseTopUpFragment<ManualTopUpFragmentPresenter, AdsFragmentManualTopUpBinding>
        implements TopUpAmountAdapter.OnSelectChangeListener, PaymentMethodAdapter.OnSelectChangeListener, AutoTopUpObserver, ManualTopUpFragmentPresenter.IView {

    /**
     * Null when the detail has no preselected amount or no detail has arrived; it decides whether
     * the custom input section shows and what parseCustomAmount reads.
     */
    public Amount selectedAmount;
    /**
     * Its amount is the upper limit for the top-up; null makes validateAmount treat the limit as
     * 0.
     */
    public PaymentMethod selectedPaymentMethod;

    /**
     * Copies the caller's entries into a new Bundle, so keys the caller adds or removes later do
     * not change this fragment's arguments.
     */
    public static ManualTopUpFragment newInstance(Bundle arguments) {
        Bundle bundle = new Bundle();
        bundle.putAll(arguments);
        ManualTopUpFragment fragment = new ManualTopUpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showDetail(TopUpDetail detail) {
        updateAutoTopUpVisibility();
        // Pattern is the currency text as a literal prefix followed by a grouped integer, e.g.
        // currency "PHP" formats 12500 as "PHP 12,500".
        DecimalFormat format = new DecimalFormat(String.format("%s #,###", detail.currency));
        // A negative position means nothing is preselected, so selectedAmount becomes null.
        int amountSelectedPosition = detail.getAmountSelectedPosition();
        viewBinding.amountList.setAdapter(new TopUpAmountAdapter(detail.amounts, amountSelectedPosition, format, this));
        if (amountSelectedPosition >= 0) {
            selectedAmount = detail.amounts.get(amountSelectedPosition);
        } else {
            selectedAmount = null;
        }
        // The custom input section is shown only when the preselected amount is the custom option.
        if (selectedAmount != null && selectedAmount.isCustom()) {
            viewBinding.customAmountTitle.setVisibility(View.VISIBLE);
            viewBinding.customAmountLayout.setVisibility(View.VISIBLE);
            viewBinding.errorText.setVisibility(View.VISIBLE);
        } else {
            viewBinding.customAmountTitle.setVisibility(View.GONE);
            viewBinding.customAmountLayout.setVisibility(View.GONE);
            viewBinding.errorText.setVisibility(View.GONE);
        }
        viewBinding.currencyText.setText(detail.currency);
        int methodSelectedPosition = detail.getMethodSelectedPosition();
        if (methodSelectedPosition >= 0) {
            selectedPaymentMethod= detail.methods.get(methodSelectedPosition);
        } else {
            selectedPaymentMethod = null;
        }
        // The method adapter receives the same currency format as the amount grid.
        viewBinding.methodList.setAdapter(new PaymentMethodAdapter(detail.methods, methodSelectedPosition, format, this));
    }

    @Override
    public void getDetailSuccess(TopUpDetail detail, Amount amount) {
        super.getDetailSuccess(detail, amount);
        a.h(detail.sufficientStoreEarning);
    }

    // Custom amounts come from the input text; preset amounts use their own value.
    public final long parseCustomAmount(String amountText) {
        if (selectedAmount == null)
            return 0;

        // Null, empty, non-numeric or out-of-range text yields 0, e.g. "1500" gives 1500 but
        // "15.5" gives 0; "-5" parses to -5, which callers reject because they treat anything at
        // or below 0 as missing.
        if (selectedAmount.isCustom()) {
            if (amountText != null && amountText.length() > 0) {
                try {
                    return Long.parseLong(amountText);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        // A preset amount ignores whatever is typed in the input.
        return selectedAmount.amount;
    }

    @Override
    public void onAutoTopUpStatusChanged(boolean enable) {
        // A status change that arrives before any detail is dropped, not stored.
        if (topUpDetail != null) {
            topUpDetail.enable = enable;
            updateAutoTopUpVisibility();
        }
    }

    @Override
    public void updateButtonState(TopUpDetail detail) {
        // With showHint false, the two failure messages are not written, but a valid amount still
        // clears the error text and enables the button.
        validateAmount(detail, viewBinding.amountInput.getText().toString(), false);
    }

    @Override
    public void onSelectedChanged(Amount amount, int position) {
        selectedAmount = amount;
        // Ending running transitions first keeps a quick second tap from stacking a new animation
        // onto an unfinished one.
        TransitionManager.endTransitions(viewBinding.parentLayout);
        TransitionManager.beginDelayedTransition(viewBinding.parentLayout);
        // Hints are on here, so choosing the custom option with an empty input at once shows the
        // enter-amount message.
        validateAmount(topUpDetail, viewBinding.amountInput.getText().toString(), true);
        if (amount.isCustom()) {
            viewBinding.customAmountTitle.setVisibility(View.VISIBLE);
            viewBinding.customAmountLayout.setVisibility(View.VISIBLE);
            viewBinding.errorText.setVisibility(View.VISIBLE);
        } else {
            // Switching from one preset to another leaves the already hidden custom views
            // untouched.
            if (viewBinding.customAmountTitle.getVisibility() == View.VISIBLE) {
                viewBinding.customAmountTitle.setVisibility(View.GONE);
                viewBinding.customAmountLayout.setVisibility(View.GONE);
                viewBinding.errorText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.observeLoading(this.getViewLifecycleOwner(), this);
        // Two-column grid; with the item animator removed, item changes redraw without the default
        // change animation.
        viewBinding.amountList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        viewBinding.amountList.addItemDecoration(new MarginGridDecoration(getContext(), 12));
        viewBinding.amountList.setItemAnimator(null);
        viewBinding.amountList.setHasFixedSize(true);

        viewBinding.methodList.setLayoutManager(new LinearLayoutManager(getContext()));
        viewBinding.methodList.addItemDecoration(new MarginItemDecoration(getContext(), 12));
        viewBinding.methodList.setItemAnimator(null);
        viewBinding.methodList.setHasFixedSize(true);

        viewBinding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Edits made before the detail loads are not validated; afterwards each keystroke
                // re-validates with hints shown.
                if (topUpDetail != null) {
                    validateAmount(topUpDetail, text, true);
                }
            }
        });

        // welcomeFlow only changes the button label; both labels run the same submitTopUp.
        if (welcomeFlow) {
            viewBinding.continueButton.setText(R.string.ads_create_ad);
        } else {
            viewBinding.continueButton.setText(R.string.ads_top_up);
        }

        viewBinding.continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTopUp();
            }
        });
    }

    public void submitTopUp() {
        Context context = getContext();
        // These early returns are silent: no toast and no button change.
        if (viewBinding == null || context == null) {
            return;
        }
        if (topUpDetail == null) {
            return;
        }
        if (selectedAmount == null) {
            ToastHelper.showToast(context, R.string.ads_please_selected_amount);
            return;
        }
        if (selectedPaymentMethod == null) {
            ToastHelper.showToast(context, R.string.ads_please_selected_payment_method);
            return;
        }
        // For a preset amount this is the preset value, whatever the input holds.
        long customAmount = parseCustomAmount(viewBinding.amountInput.getText().toString());
        // Repeats validateAmount's checks but always writes the message; e.g. with a method
        // balance of 1000 and input 1200, the insufficient-earnings text shows the currency and
        // 1000.
        if (customAmount <= 0) {
            viewBinding.errorText.setText(R.string.ads_please_entry_amount);
            setSubmitEnabled(false);
            return;
        }
        if (customAmount > selectedPaymentMethod.amount) {
            viewBinding.errorText.setText(context.getString(R.string.ads_insufficient_store_earnings_available, topUpDetail.currency, selectedPaymentMethod.amount));
            setSubmitEnabled(false);
            return;
        }
        // Clears the error and enables the button before the request; the presenter reports
        // success back through topUpSuccess.
        viewBinding.errorText.setText(null);
        setSubmitEnabled(true);
        presenter.submitManualTopUp(customAmount);
    }

    @Override
    public void topUpSuccess(boolean flag) {
        super.topUpSuccess(flag);
        Context context = getContext();
        if (context == null) {
            return;
        }
        // In the welcome flow only the base class handling runs; no dialog and no back navigation
        // happen here.
        if (!welcomeFlow) {
            Dialog dialog = new TopUpTipDialog.Builder(context)
                    .showCloseButton(false)
                    .icon(R.drawable.ads_ic_top_up_success_pop)
                    .title(R.string.ads_title_top_up_success)
                    .message(R.string.ads_desc_top_up_success)
                    .buttonText(R.string.ads_done)
                    .build();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Going back waits 300 ms after dismissal and runs on the root view's thread.
                    viewBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 300);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onSelectedChanged(PaymentMethod method, int position) {
        selectedPaymentMethod = method;
        // The limit depends on the chosen method's balance, so a method change re-checks the
        // current amount.
        validateAmount(topUpDetail, viewBinding.amountInput.getText().toString(), true);
    }

    public final void setSubmitEnabled(boolean enabled) {
        viewBinding.continueButton.setEnabled(enabled);
    }

    // Checks the amount against the selected payment method's available balance; showHint controls the error text.
    public final void validateAmount(TopUpDetail detail, String amountText, boolean showHint) {
        // With no amount, no detail, or a detail that reports top-up as not allowed, the error is
        // cleared and the button disabled, with no message.
        if (selectedAmount == null || detail == null || !detail.canTopUp(false)) {
            viewBinding.errorText.setText(null);
            setSubmitEnabled(false);
            return;
        }
        long inputAmount = parseCustomAmount(amountText);
        if (inputAmount <= 0) {
            if (showHint) {
                viewBinding.errorText.setText(R.string.ads_please_entry_amount);
            }
            setSubmitEnabled(false);
            return;
        }
        // With no method selected the limit is 0, so e.g. an input of 500 fails as insufficient
        // and the message shows 0.
        long sufficientAmount = selectedPaymentMethod != null ? selectedPaymentMethod.amount : 0;
        if (inputAmount > sufficientAmount) {
            if (showHint) {
                viewBinding.errorText.setText(requireContext().getString(R.string.ads_insufficient_store_earnings_available, topUpDetail.currency, sufficientAmount));
            }
            setSubmitEnabled(false);
            return;
        }
        viewBinding.errorText.setText(null);
        setSubmitEnabled(true);
    }

    /**
     * The tip text follows the detail's auto top-up flag; called both from showDetail and from
     * auto top-up status changes.
     */
    public final void updateAutoTopUpVisibility() {
        if (viewBinding != null) {
            viewBinding.tipText.setVisibility(topUpDetail.enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public ManualTopUpFragmentPresenter createPresenter() {
        // The presenter gets this fragment as its IView, which is how showDetail and topUpSuccess
        // are called back.
        return new ManualTopUpFragmentPresenter(this);
    }

    @Nullable
    @Override
    public AdsFragmentManualTopUpBinding onCreateViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here; the fragment framework adds the returned root view
        // itself.
        return AdsFragmentManualTopUpBinding.inflate(inflater, container, false);
    }
}
