/*
 * Shows and hides one shared floating view, kept from appearing when CommonUtils reports a listed
 * activity name in the foreground. Every showFloatView call reuses the same static FloatView, and
 * removeFloatView dismisses it.
 */
package com.zalnotra.android.widgets.suspenbox;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FloatViewHelper {

    /**
     * These names are handed to CommonUtils.isTargetRunningForeground. The list starts with
     * DeveloperActivity and grows through addFilterActivities, keeping duplicates.
     */
    private static List<String> notShowList = new ArrayList<>();

    static {
        notShowList.add("DeveloperActivity");
    }

    private static final String TAG = "FloatViewHelper";

    private static FloatView mFloatView;



    public static void addFilterActivities(List<String> clsNames) {
        notShowList.addAll(clsNames);
    }

    public static void removeFloatView(Context context) {
        // keep the float view while an unfiltered activity is in the foreground
        if (CommonUtils.isAppOnForeground(context) && !CommonUtils.isTargetRunningForeground(context, notShowList)) {
            return;
        }
        // The view is dismissed only if it exists and is attached to a window, so a never-shown or
        // already-dismissed view is left alone.
        if (null != mFloatView && mFloatView.getWindowToken() != null) {
            mFloatView.dismiss();
        }
    }

    public static void showFloatView(Context context, final View contentView, View.OnClickListener listener) {
        if (CommonUtils.isAppOnForeground(context) && !CommonUtils.isTargetRunningForeground(context, notShowList)) {
            if(mFloatView == null){
                // It is built on the application context, so the static field does not hold the
                // calling activity.
                mFloatView = new FloatView(context.getApplicationContext());
            }
            mFloatView.show(contentView,listener);
        }
    }
}
