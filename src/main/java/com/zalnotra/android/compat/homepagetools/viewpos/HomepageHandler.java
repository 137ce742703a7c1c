/*
 * Callback contracts the manager delegates to: the outer one answers icon position, URL and image
 * queries and takes exposure and navigation, the nested one the tab icon check, clicks and tab
 * exposure.
 */
package com.zalnotra.android.compat.homepagetools.viewpos;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

public interface HomepageHandler {

    boolean checkIsComapignIconShownPos();

    String getClickUrl();

    String getFullIcon();

    String getImage();

    void setExposure(View view);

    void navUrl(Activity activity, String url);

    interface HomeTabHandler {

        boolean checkTabIconShow();

        void onClick(@Nullable View view, String goToType);

        void setExposure(View view, String goToType);
    }
}
