/*
 * Shows a bottom-sheet dialog that asks the user to confirm deactivating one cashback program,
 * then reports the choice to the caller. onCreate sets the view binding first, since every later
 * step reads views through it. It then keeps the button bar in view while the sheet slides, wires
 * the three buttons and fills the description text. The confirm button calls onDeactivate and the
 * cancel button calls onStay, each with the program the dialog was built with, and both then
 * dismiss. The close button dismisses without calling the listener.
 */
package com.global.seller.center.business.cashback.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.databinding.CashbackDialogDeactivateBinding;
import com.global.seller.center.globalui.dialog.ViewBindingBottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.OblarenBottomSheetCallback;
import com.microsoft.clarity.q9.a;
import com.microsoft.clarity.xe.b;

public class DeactivateDialog extends ViewBindingBottomSheetDialog<CashbackDialogDeactivateBinding> {
    /**
     * Passed back unchanged to whichever listener method fires, so the caller knows which list
     * entry the choice belongs to.
     */
    public final Program program;
    public final OnClickListener listener;

    public DeactivateDialog(@NonNull Context context, @NonNull Program program, @NonNull OnClickListener listener) {
        super(context);
        this.program = program;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding(CashbackDialogDeactivateBinding.inflate(getLayoutInflater()));
        // Keep the bottom bar at the visible bottom edge while the sheet is sliding
        BottomSheetBehavior<FrameLayout> behavior = getBehavior();
        behavior.addBottomSheetCallback(new OblarenBottomSheetCallback(behavior) {
            @Override
            public void onSlideOffsetChanged(@NonNull View bottomSheet,
                @NonNull BottomSheetBehavior<?> behavior, float slideOffset, int size) {
                // At full expansion the bar sits at its layout position. For offsets from 0 up to
                // 1, the bar is moved up by the distance the sheet's top still lies below its
                // expanded offset. For example, an expanded offset of 0 and a top of 300 give a
                // translation of -300. Negative offsets leave the last translation in place.
                if (slideOffset >= 1.0f) {
                    binding.buttonBar.setTranslationY(0f);
                } else if (slideOffset >= 0.0f) {
                    binding.buttonBar.setTranslationY(behavior.getExpandedOffset() - bottomSheet.getTop());
                }
            }
        });
        // Dismisses without calling the listener, so the caller receives neither onDeactivate nor
        // onStay.
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing.
                listener.onDeactivate(program);
                dismiss();
            }
        });
        binding.negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStay(program);
                dismiss();
            }
        });

        Context context = getContext();
        int strId = program.campaignConfig.getProgramType();
        // A type id of 0 gives an empty string, so the program-type string is still formatted,
        // just with nothing put into it. Any non-zero value is passed to getString and must be a
        // real string resource.
        String strProgramType = strId == 0 ? "" : context.getString(strId);
        // The description parts are passed to the chain in the order they appear. Only the
        // program-type part and part three carry the Deactivate text appearance, and the chain's
        // result is then handed to contentText.
        b builder = b
            .D3(context.getString(com.sc.lazada.R.string.cashback_deactivate_desc_part1))
            .b(' ')
            .K0(context.getString(com.sc.lazada.R.string.cashback_deactivate_desc_program_type, strProgramType), context,
                com.sc.lazada.R.style.TextAppearance_Oblaren_Cashback_Dialog_Deactivate)
            .c("? ")
            .c(context.getString(com.sc.lazada.R.string.cashback_deactivate_desc_part2))
            .c("\n\n")
            .K0(context.getString(com.sc.lazada.R.string.cashback_deactivate_desc_part3), context,
                com.sc.lazada.R.style.TextAppearance_Oblaren_Cashback_Dialog_Deactivate)
            .b('\n')
            .c(context.getString(com.sc.lazada.R.string.cashback_deactivate_desc_part4));
        builder.J2(binding.contentText);
    }

    @Override
    public void onStart() {
        super.onStart();
        a.o();
    }

    public interface OnClickListener {
        void onDeactivate(Program program);

        void onStay(Program program);
    }
}
