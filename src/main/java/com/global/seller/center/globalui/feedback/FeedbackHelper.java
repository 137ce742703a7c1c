package com.global.seller.center.globalui.feedback;

import android.app.Activity;

import com.global.seller.center.globalui.base.LoadingHost;

/**
 * Loading feedback of a screen that is a LoadingHost.
 */
public class FeedbackHelper {

    public static void hideLoading(Activity activity, boolean loadingHidden) {
        if (activity instanceof LoadingHost) {
            ((LoadingHost) activity).hideLoading(loadingHidden);
        }
    }
}
