/*
 * Runs one permission request and reports the outcome through a.f before it finishes. The
 * permissions and explanation text come in as intent extras. A single SYSTEM_ALERT_WINDOW request
 * goes to the overlay settings screen instead. Any other set is requested at runtime. After a
 * refusal, the activity shows either a rationale dialog, which can request again, or a dialog
 * offering the app settings page. Fields keep the last permissions, explanation and grant results
 * so that onActivityResult and the dialogs can use them after the first callback.
 */
package com.global.seller.center.middleware.core.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sc.lazada.R;
import com.microsoft.clarity.si.a;

/**
 * Permission Request Cases
 * 1.First Time  2.Allow  3.Reject 4.Reject and Stop Warn 5.Jump to System Settings Page
 */
public class PermissionActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * The runtime request uses code 0, and every a.f report also uses code 0. The settings and
     * overlay codes tell results apart in onActivityResult.
     */
    public static final int PERMISSION_REQUEST_CODE = 0x00;
    public static final int SETTINGS_REQUEST_CODE = 0x01;
    public static final int OVERLAY_REQUEST_CODE = 0x7b;

    public static final String TAG = "PermissionActivity";

    public String[] permissions;
    public String explainMessage;
    /**
     * Set only in onRequestPermissionsResult, so it is null if onActivityResult shows the settings
     * dialog before any runtime result has arrived.
     */
    public int[] grantResults;
    public Dialog rationalDialog;
    public Dialog goSettingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // The extras are keyed "permissions" and "explain"; a missing or empty permissions array
        // ends the activity without reporting anything.
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        String explainMessage = getIntent().getStringExtra("explain");

        this.permissions = permissions;
        this.explainMessage = explainMessage;
        if (permissions == null || permissions.length <= 0) {
            finish();
            return;
        }

        // SYSTEM_ALERT_WINDOW cannot be granted through the runtime dialog. The overlay settings
        // page for this package is opened instead, and its result returns with
        // OVERLAY_REQUEST_CODE.
        if (permissions.length == 1 && permissions[0].equals(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), OVERLAY_REQUEST_CODE);
            return;
        }


        // The answer arrives in onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the overlay result to a.e and finishes, whatever the result code is.
        if (requestCode == OVERLAY_REQUEST_CODE) {
            a.e(requestCode, resultCode, data);
            finish();
        } else if (requestCode == SETTINGS_REQUEST_CODE) {
            // Rechecks every permission. If all are held, it builds a result array of the same
            // length filled with PERMISSION_GRANTED: for two permissions, {GRANTED, GRANTED}.
            // Otherwise it shows the settings dialog again.
            if (allPermissionsGranted(permissions)) {
                int[] results = new int[permissions.length];
                for (int i = 0, len = results.length; i < len; i++) {
                    results[i] = PackageManager.PERMISSION_GRANTED;
                }
                a.f(PERMISSION_REQUEST_CODE, permissions, results);
                finish();
            } else {
                showGoSettingDialog(permissions, explainMessage, grantResults);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog that is still showing, so it is not left attached to a destroyed
        // activity.
        if (rationalDialog != null) {
            rationalDialog.dismiss();
        }
        if (goSettingDialog != null) {
            goSettingDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any other request code, or an empty permissions array, ends the flow without a report.
        if (requestCode != PERMISSION_REQUEST_CODE || permissions == null || permissions.length <= 0) {
            finish();
            return;
        }
        // Kept so the settings dialog shown later from onActivityResult can report these same
        // results.
        this.grantResults = grantResults;
        // When a.h returns true, the results are reported and the activity closes. Otherwise,
        // shouldShowRationale chooses between the two dialogs.
        if (a.h(grantResults)) {
            a.f(PERMISSION_REQUEST_CODE, permissions, grantResults);
            PermissionActivity.this.finish();
        } else {
            if (shouldShowRationale(permissions)) {
                showRationaleDialog(permissions, explainMessage, grantResults);
            } else {// shouldShowRequestPermissionRationale is false for some permission: offer the settings page
                showGoSettingDialog(permissions, explainMessage, grantResults);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. OK requests the same
     * permissions again, and the new result loops back through onRequestPermissionsResult. NO
     * reports the current results and finishes.
     */
    public final void showRationaleDialog(final String[] permissions, String explainMessage, final int[] grantResults) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.permission_rational, null);
        TextView explainTv = rootView.findViewById(R.id.tv_permission_rational);
        explainTv.setText(explainMessage);

        rationalDialog = new AlertDialog.Builder(this).setCancelable(false).setView(rootView).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (permissions != null && permissions.length > 0) {
                    ActivityCompat.requestPermissions(PermissionActivity.this, permissions, PERMISSION_REQUEST_CODE);
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    finish();
                }
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                a.f(PERMISSION_REQUEST_CODE, permissions, grantResults);
                dialog.dismiss();
                finish();
            }
        }).create();

        rationalDialog.show();
    }

    /**
     * Both buttons report the current results and finish. SETTING also opens this package's app
     * details page in system settings. The explainMessage argument is not shown in this dialog.
     */
    public final void showGoSettingDialog(final String[] permissions, String explainMessage, final int[] grantResults) {
        View rootView = LayoutInflater.from(this).inflate(R.layout.oblaren_permission_go_setting, null);
        goSettingDialog = new AlertDialog.Builder(this).setView(rootView).setCancelable(false).setPositiveButton("SETTING", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                a.f(PERMISSION_REQUEST_CODE, permissions, grantResults);
                dialog.dismiss();
                finish();
                Intent gotoPermission = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                gotoPermission.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(gotoPermission);
            }
        }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                a.f(PERMISSION_REQUEST_CODE, permissions, grantResults);
                dialog.dismiss();
                finish();
            }
        }).create();

        goSettingDialog.show();
    }

    /**
     * Returns true only if a rationale should be shown for every permission, and the first false
     * stops the loop. For {CAMERA: true, STORAGE: false} it returns false, which leads to the
     * settings dialog. An empty array returns true.
     */
    public final boolean shouldShowRationale(String[] permissions) {
        boolean userDenyForeverPermissionResult = true;
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                userDenyForeverPermissionResult = false;
                break;
            }
        }
        return userDenyForeverPermissionResult;
    }

    /**
     * True only if a.g returns true for every permission; an empty array returns true.
     */
    public final boolean allPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!a.g(this, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returning true for every key consumes all key events, so the back key does not close the
     * activity through the default key handling and the dialogs stay in control.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public final void doNothing() {
        // Nothing done here
    }
}
