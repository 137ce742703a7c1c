package com.microsoft.clarity.xd0;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The screens' progress dialog: a spinner. */
public class b extends Dialog {
    public b(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }

    /** The dialog's message. */
    public void a(int message) {
        setTitle(message);
    }
}
