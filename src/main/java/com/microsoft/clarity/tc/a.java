package com.microsoft.clarity.tc;

import android.content.Context;

import com.global.seller.center.foundation.login.R;
import com.global.seller.center.middleware.ui.view.DialogImp;

/** The account dialogs: log out the only account, log out or switch, and log in again. */
public class a {
    /** Asks to log out of the only account. */
    public static DialogImp a(Context context, DialogImp.DialogImpListener listener) {
        return show(context, R.string.login_dialog_logout_content, R.string.login_dialog_cancel, R.string.login_dialog_logout, listener);
    }

    /** Asks to log out of every account, or (cancel) to switch to another one. */
    public static DialogImp b(Context context, DialogImp.DialogImpListener listener) {
        return show(context, R.string.login_dialog_logout_all_content, R.string.login_dialog_switch, R.string.login_dialog_logout, listener);
    }

    /** Says the session is over and asks to log in again; withCancel adds a cancel button. */
    public static DialogImp c(Context context, boolean withCancel, DialogImp.DialogImpListener listener) {
        return show(context, R.string.login_dialog_relogin_content, withCancel ? R.string.login_dialog_cancel : 0, R.string.login_dialog_relogin, listener);
    }

    private static DialogImp show(Context context, int content, int cancel, int confirm, DialogImp.DialogImpListener listener) {
        DialogImp.Builder builder = new DialogImp.Builder().setContent(context.getString(content));
        if (cancel != 0) {
            builder.setCancelButton(context.getString(cancel), listener);
        }
        DialogImp dialog = builder.setConfirmButton(context.getString(confirm), listener).build(context);
        dialog.setCancelable(cancel != 0);
        dialog.show();
        return dialog;
    }
}
