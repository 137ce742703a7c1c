package com.microsoft.clarity.l10;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** A plain centred dialog without a title, for a content view of the editor's own. */
public class a extends Dialog {

    public a(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
