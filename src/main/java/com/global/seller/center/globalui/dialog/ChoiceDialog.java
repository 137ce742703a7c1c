package com.global.seller.center.globalui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A dialog to choose one of several texts (see ListDialog).
 */
public class ChoiceDialog extends ListDialog {

    public ChoiceDialog(@NonNull Context context) {
        super(context);
    }
}
