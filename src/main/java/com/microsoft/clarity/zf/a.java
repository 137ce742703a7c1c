package com.microsoft.clarity.zf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import com.global.seller.center.home.R;
import com.microsoft.clarity.ab.d;

/**
 * The home page's notice dialog: while the app may not show notifications, r(activity) asks the
 * seller to turn them on and opens the app's notification settings.
 */
public class a {

    public AlertDialog dialog;

    public void r(final Activity activity) {
        if (activity == null || activity.isFinishing() || d.a(activity) || (dialog != null && dialog.isShowing())) {
            return;
        }
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.ssu_home_notice_dialog_title)
                .setMessage(R.string.ssu_home_notice_dialog_message)
                .setNegativeButton(R.string.ssu_home_notice_dialog_later, null)
                .setPositiveButton(R.string.ssu_home_notice_dialog_open, (d, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName())))
                .show();
    }
}
