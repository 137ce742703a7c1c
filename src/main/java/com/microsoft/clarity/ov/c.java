package com.microsoft.clarity.ov;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * A two-button alert: title, message, a positive and a negative button that both report to one
 * listener. x() shows it.
 */
public class c {
    public final AlertDialog.Builder builder;

    public c(AlertDialog.Builder builder) {
        this.builder = builder;
    }

    public static c i(Context context, int title, int message, int positive, int negative,
                      DialogInterface.OnClickListener listener) {
        return new c(new AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive, listener)
            .setNegativeButton(negative, listener));
    }

    public AlertDialog x() {
        return builder.show();
    }
}
