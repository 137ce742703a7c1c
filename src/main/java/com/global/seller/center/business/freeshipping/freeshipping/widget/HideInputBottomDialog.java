package com.global.seller.center.business.freeshipping.freeshipping.widget;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom sheet that hides the soft keyboard when it is dismissed.
 */
public class HideInputBottomDialog extends BottomSheetDialog {

    public HideInputBottomDialog(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
