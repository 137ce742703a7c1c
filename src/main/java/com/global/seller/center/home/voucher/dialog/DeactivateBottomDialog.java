/*
 * Bottom sheet asking the user to confirm deactivating one voucher. onCreate inflates the layout,
 * builds the warning from a leading string, the voucher name and a trailing string, and wires
 * three buttons: cancel and close only dismiss, while confirm dismisses and then hands the voucher
 * and this dialog to OnDeactivateListener.
 */
package com.global.seller.center.home.voucher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.global.seller.center.home.HomeResources;
import com.global.seller.center.home.databinding.DialogVoucherVoucherDeactivateBinding;
import com.global.seller.center.home.voucher.mode.resp.ShowVoucher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.microsoft.clarity.xe.b;

public class DeactivateBottomDialog extends BottomSheetDialog {

    public final ShowVoucher voucher;
    public final OnDeactivateListener listener;

    public DeactivateBottomDialog(@NonNull Context context, ShowVoucher voucher, OnDeactivateListener listener) {
        super(context);
        this.voucher = voucher;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DialogVoucherVoucherDeactivateBinding binding = DialogVoucherVoucherDeactivateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The voucher name goes between the two localized warning strings, in that order.
        b.D3(getContext().getString(HomeResources.StringRes2.ssu_tools_voucher_home_deactivate_warning_pre))
                .x(voucher.name)
                .c(getContext().getString(HomeResources.StringRes2.ssu_tools_voucher_home_deactivate_warning_end))
                .J2(binding.warningText);

        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeactivateBottomDialog.this.dismiss();
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeactivateBottomDialog.this.dismiss();
            }
        });
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the dialog handed to the listener is already
                // closing; with a null listener confirm behaves like cancel.
                DeactivateBottomDialog.this.dismiss();
                if (null != listener) {
                    listener.onDeactivate(voucher, DeactivateBottomDialog.this);
                }
            }
        });
    }

    public interface OnDeactivateListener {

        void onDeactivate(ShowVoucher voucher, Dialog dialog);

    }

}
