package com.global.seller.center.globalui.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Asks a satisfied seller once to rate the app: the rating guide dialog is shown the first time
 * only, in its thank-you form after a feedback.
 */
public class RatingGuide {
    public static final String PREFS = "rating_guide";
    public static final String KEY_SHOWN = "shown";

    /** Shows the rating guide unless it was shown before; true when it is shown. */
    public static boolean showIfNeeded(Activity activity, boolean afterFeedback) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (activity.isFinishing() || prefs.getBoolean(KEY_SHOWN, false)) {
            return false;
        }
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        RatingGuideDialog dialog = new RatingGuideDialog(activity);
        if (afterFeedback) {
            dialog.setDialogType(RatingGuideDialog.THANKS_TYPE);
        }
        dialog.show();
        return true;
    }
}
