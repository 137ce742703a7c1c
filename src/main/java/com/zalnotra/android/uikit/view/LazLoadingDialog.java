package com.zalnotra.android.uikit.view;

import android.content.Context;

/**
 * The buyer-side name of the screens' loading dialog (a spinner).
 */
public class LazLoadingDialog extends com.microsoft.clarity.dm.a {
    public LazLoadingDialog(Context context) {
        super(context);
    }
}
