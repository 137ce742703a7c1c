/*
 * Accumulates feature flags as a bitmask in currentValue and mirrors it to the tracker's global
 * property abfeature. Bits are only ever added with OR. For example, 5 followed by 3 gives 7,
 * which is sent as "7".
 */
package com.zalnotra.android.compat.usertrack;

import android.util.Log;

import com.ut.mini.UTAnalytics;

public class UTABFeatureParamSetter {
    public static long currentValue = 0;
    private static final String TAG = "UTABFeatureParamSetter";
    public static void addValue(long value) {
        try {
            long oldvalue = currentValue;
            long newvalue = currentValue | value;

            if (newvalue != oldvalue) {
                UTAnalytics.getInstance().getDefaultTracker().setGlobalProperty("abfeature", String.valueOf(newvalue));
                // Assigned only after setGlobalProperty returns, so a throw leaves the mask
                // unchanged. A value that adds no new bit skips the tracker call.
                currentValue = newvalue;
            }
        } catch (Throwable ex) {
            Log.e(TAG, "set value failed:", ex);
        }
    }
}
