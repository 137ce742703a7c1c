package com.global.seller.center.globalui.tabs;

import android.graphics.drawable.Drawable;

/**
 * What one tab shows: title, end drawable and script text.
 */
public interface KWTabModel {
    CharSequence getPageTitle();

    Drawable getDrawableEnd();

    CharSequence getScript();
}
