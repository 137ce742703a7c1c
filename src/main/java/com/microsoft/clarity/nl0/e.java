package com.microsoft.clarity.nl0;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The permission to draw over other apps, which the tool's floating consoles need. */
public class e {

    public static boolean c(Activity activity) {
        return activity == null || Settings.canDrawOverlays(activity);
    }

    /** Opens the system page where the user grants it. */
    public static void e(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
