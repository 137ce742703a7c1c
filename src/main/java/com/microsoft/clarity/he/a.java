package com.microsoft.clarity.he;

import android.app.Activity;

import com.global.seller.center.globalui.base.LoadingHost;

/**
 * Whether the activity's parent activity shows its loading.
 */
public final class a {
    private a() {
    }

    public static boolean a(Activity activity) {
        Activity parent = activity.getParent();
        return parent instanceof LoadingHost && ((LoadingHost) parent).isShowLoading();
    }
}
