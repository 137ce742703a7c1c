package com.global.seller.center.globalui.base;

import android.app.AlertDialog;
import android.content.Context;

/** A message dialog with a title and up to two buttons, each telling its listener. */
public class DialogImp {

    public interface DialogImpListener {
        void onCancel(DialogImp dialog);

        void onConfirm(DialogImp dialog);
    }

    private final AlertDialog dialog;

    private DialogImp(Context context, Builder builder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(context).setTitle(builder.title).setMessage(builder.message);
        if (builder.positive != null) {
            alert.setPositiveButton(builder.positive, (d, which) -> {
                if (builder.positiveListener != null) {
                    builder.positiveListener.onConfirm(this);
                }
            });
        }
        if (builder.negative != null) {
            alert.setNegativeButton(builder.negative, (d, which) -> {
                if (builder.negativeListener != null) {
                    builder.negativeListener.onCancel(this);
                }
            });
        }
        dialog = alert.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private String title;
        private String message;
        private String positive;
        private String negative;
        private DialogImpListener positiveListener;
        private DialogImpListener negativeListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogImpListener listener) {
            positive = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogImpListener listener) {
            negative = text;
            negativeListener = listener;
            return this;
        }

        public DialogImp create(Context context) {
            return new DialogImp(context, this);
        }
    }
}
