package com.microsoft.clarity.wx;

import android.content.Context;
import android.os.Build;
import android.os.PowerManager;

/**
 * Background checks of the messages area: a tells whether the system lets the app run unrestricted
 * by battery optimisation (always before Android 6), so pushes arrive on time.
 */
public class n {
    public static boolean a(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}
