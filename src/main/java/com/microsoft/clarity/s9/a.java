package com.microsoft.clarity.s9;

import com.global.seller.center.business.cashback.data.model.resp.Program;
import com.global.seller.center.business.cashback.view.dialog.DeactivateDialog;

/** Default members of DeactivateDialog.OnClickListener. */
public class a {
    /** Staying with the program needs nothing more than closing the dialog. */
    public static void a(DeactivateDialog.OnClickListener listener, Program program) {
    }
}
