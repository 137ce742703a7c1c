package com.global.seller.center.products_v2.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/** A title, a message and two buttons; the positive button leaves closing to its listener. */
public class CommonAlertDialog {

    public interface DialogOnClickListener {
        void onConfirm(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    public static class Builder {
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public DialogOnClickListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnClickListener(DialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Dialog build(Context context) {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, null)
                    .setNegativeButton(negativeText, (d, which) -> listener.onCancel((Dialog) d))
                    .create();
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setOnClickListener(v -> listener.onConfirm(dialog)));
            return dialog;
        }
    }
}
