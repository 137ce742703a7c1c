/*
 * Bottom sheet previewing a VoucherDetail: shop name from the session service, the code for
 * code-type vouchers, discount, minimum spend, validity range and total budget. The short
 * constructor opens it read-only with no submit button; the long one can show a submit button that
 * reports the detail to OnSubmitClickListener and then dismisses. The sheet skips the collapsed
 * state and is set to expanded each time it starts.
 */
package com.global.seller.center.home.voucher.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.global.seller.center.foundation.router.service.login.ISessionService;
import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.DialogVoucherVoucherPreviewBinding;
import com.global.seller.center.home.voucher.mode.resp.VoucherDetail;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.alibaba.android.arouter.launcher.ARouter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PreviewBottomDialog extends BottomSheetDialog {

    /**
     * Fixed pattern of abbreviated month, two-digit day and four-digit year, with month names
     * taken from the default locale; one instance per dialog.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
    public final VoucherDetail detail;
    public final boolean showSubmitButton;
    public final OnSubmitClickListener submitListener;

    /**
     * Preview-only form: the submit button is hidden and there is no listener.
     */
    public PreviewBottomDialog(@NonNull Context context, VoucherDetail detail) {
        this(context, detail, false, null);
    }

    public PreviewBottomDialog(@NonNull Context context, VoucherDetail detail, boolean showButton, OnSubmitClickListener submitListener) {
        super(context);
        this.detail = detail;
        this.showSubmitButton = showButton;
        this.submitListener = submitListener;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogVoucherVoucherPreviewBinding binding = DialogVoucherVoucherPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
        // collapsed height.
        getBehavior().setSkipCollapsed(true);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviewBottomDialog.this.dismiss();
            }
        });

        // The shop name comes from the session service looked up through ARouter; if none is found
        // the name is left empty instead of failing.
        ISessionService sessionService = ARouter.getInstance().navigation(ISessionService.class);
        binding.nameText.setText(sessionService != null ? sessionService.getShopName() : "");

        // Only the exact type "code" shows the code; any other value, including null, hides it,
        // since equals is called on the constant.
        boolean codeVoucher = "code".equals(detail.voucherType);
        if (codeVoucher) {
            binding.codeText.setText(detail.voucherCode);
            binding.codeText.setVisibility(View.VISIBLE);
        } else {
            binding.codeText.setVisibility(View.GONE);
        }

        // A discountType of 1 shows the value with the currency, any other type as a percentage,
        // e.g. value 10 gives "10 USD" or "10%".
        String discountStr = detail.discountType == 1 ? detail.discountValue + " " + detail.currency : detail.discountValue + "%";
        binding.discountText.setText(getContext().getString(HomeResources.StringRes2.ssu_tools_voucher_discount_off, discountStr));
        // Amount and currency go to the string resource as two separate format arguments.
        binding.minSpendText.setText(getContext().getString(HomeResources.StringRes2.ssu_tools_voucher_min_spend, detail.minOrderAmount, detail.currency));
        String timeRangeStr = dateFormat.format(detail.getValidFromDate()) + " - " + dateFormat.format(detail.getValidToDate());
        binding.timeText.setText(timeRangeStr);
        binding.totalBudgetText.setText(getContext().getString(HomeResources.StringRes2.ssu_tools_voucher_total_budget, detail.getTotalBudgetDesc()));

        binding.submitButton.setVisibility(showSubmitButton ? View.VISIBLE : View.GONE);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss here; with a null listener the button only
                // closes the sheet.
                if (null != submitListener) {
                    submitListener.onSubmit(detail);
                }
                PreviewBottomDialog.this.dismiss();
            }
        });
    }

    /**
     * Expanding on every start, not only on creation, makes the sheet open at full height even
     * when it is shown again after being hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public interface OnSubmitClickListener {

        void onSubmit(VoucherDetail detail);

    }
}
