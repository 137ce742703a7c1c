package com.microsoft.clarity.y00;

import android.app.AlertDialog;
import android.content.Context;

/** The alert the server sends back with a failed submit, shown as formatted text. */
public class e extends AlertDialog {

    public e(Context context, CharSequence message) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
