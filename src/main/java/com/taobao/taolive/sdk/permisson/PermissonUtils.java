package com.taobao.taolive.sdk.permisson;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The overlay (floating window) permission: asked once through the system settings screen; the
 * answer is read when the user comes back.
 */
public class PermissonUtils {
    private static boolean checking;

    public interface IPermissonCheckListener {
        void onGranted();

        void onDenied();
    }

    public static boolean hasOverlayPermission() {
        Context context = com.microsoft.clarity.qf0.a.d().b();
        return context != null && Settings.canDrawOverlays(context);
    }

    public static boolean isChecking() {
        return checking;
    }

    public static void reset() {
        checking = false;
    }

    public static void requestOverlayPermission(Context context, IPermissonCheckListener listener) {
        if (Settings.canDrawOverlays(context)) {
            listener.onGranted();
            return;
        }
        checking = true;
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            checking = false;
        }
        listener.onDenied();
    }
}
