package com.microsoft.clarity.wv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog that builds its content in b() as it is made, so it can be filled before it shows.
 */
public abstract class b extends Dialog {
    public b(Context context) {
        super(context);
        b();
    }

    public b(Context context, int themeResId) {
        super(context, themeResId);
        b();
    }

    public b(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        b();
    }

    public abstract void b();
}
