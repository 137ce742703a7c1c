/*
 * Trampoline activity that sends the user to the SSU login home through a confirmation dialog. On
 * every create and every new intent it checks the top activity. If a live BaseSsuLoginActivity is
 * already on top, it finishes at once. Otherwise it shows the dialog made by
 * com.microsoft.clarity.tc.a.c. Confirming navigates to "/ssu_login_home" and calls t.a(), while
 * cancelling only closes. Either answer finishes this activity.
 */
package com.global.seller.center.foundation.login.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.global.seller.center.middleware.core.nav.Dragon;
import com.global.seller.center.middleware.core.nav.NavUri;
import com.global.seller.center.middleware.ui.view.DialogImp;
import com.microsoft.clarity.aj.AppUriConfig;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.microsoft.clarity.zi.t;

public class LoginSpringBoardActivity extends AppCompatActivity {

    /**
     * Kept so that a repeated launch while the dialog is showing does not open a second one; both
     * buttons reset it to null.
     */
    public DialogImp dialog;

    public final void showSsuLoginDialog() {
        // check if current activity is BaseSsuLoginActivity, if is ,not double pop
        Activity topActivity = EnvironmentHelper.getContextHolder().getTopActivity();
        // The top activity must also be neither finishing nor destroyed, so a login screen that is
        // already closing does not suppress the dialog.
        if (topActivity != null &&
                !topActivity.isFinishing() &&
                !topActivity.isDestroyed() &&
                topActivity instanceof BaseSsuLoginActivity) {
            finish();
            return;
        }
        if (dialog == null || !dialog.isShowing()) {
            dialog = com.microsoft.clarity.tc.a.c(this, false, new DialogImp.DialogImpListener() {
                @Override
                public void onConfirm(DialogImp dialogImp) {
                    dialogImp.dismiss();
                    dialog = null;
                    // With CLEAR_TOP and SINGLE_TOP, an existing login home is reused and the
                    // activities above it are dropped instead of a new copy being stacked;
                    // NEW_TASK is added to the launch as well.
                    Dragon.navigation(LoginSpringBoardActivity.this, NavUri.get().scheme(AppUriConfig.getScheme())
                                    .host(AppUriConfig.getHost()).path("/ssu_login_home"))
                            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .start();
                    t.a();
                    LoginSpringBoardActivity.this.finish();
                }

                @Override
                public void onCancel(DialogImp dialogImp) {
                    dialog = null;
                    LoginSpringBoardActivity.this.finish();
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSsuLoginDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showSsuLoginDialog();
    }
}
