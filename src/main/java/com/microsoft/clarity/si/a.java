package com.microsoft.clarity.si;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.global.seller.center.middleware.core.permission.PermissionActivity;

/**
 * Asks for runtime permissions: b(context, permissions).g(explain).i(onGranted).h(onDenied).d().
 * When all are granted already, onGranted runs at once; else PermissionActivity asks and reports
 * back through f (or e, for the overlay settings screen).
 */
public class a {

    private static a pending;

    private final Context context;
    private final String[] permissions;
    private String explain;
    private Runnable onGranted;
    private Runnable onDenied;

    private a(Context context, String[] permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    public static a b(Context context, String... permissions) {
        return new a(context, permissions);
    }

    /** The message that explains why the permissions are needed. */
    public a g(String explain) {
        this.explain = explain;
        return this;
    }

    public a i(Runnable onGranted) {
        this.onGranted = onGranted;
        return this;
    }

    public a h(Runnable onDenied) {
        this.onDenied = onDenied;
        return this;
    }

    /** Asks. */
    public void d() {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= g(context, permission);
        }
        if (granted) {
            run(onGranted);
            return;
        }
        pending = this;
        Intent intent = new Intent(context, PermissionActivity.class)
                .putExtra("permissions", permissions)
                .putExtra("explain", explain);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static void run(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private static void finish(boolean granted) {
        a request = pending;
        pending = null;
        if (request != null) {
            run(granted ? request.onGranted : request.onDenied);
        }
    }

    /** The result of PermissionActivity's request. */
    public static void f(int requestCode, String[] permissions, int[] grantResults) {
        finish(h(grantResults));
    }

    /** The return from the overlay settings screen. */
    public static void e(int requestCode, int resultCode, Intent data) {
        a request = pending;
        finish(request != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(request.context)));
    }

    public static boolean g(Context context, String permission) {
        if (android.Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether every result is a grant; false for none. */
    public static boolean h(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
