package com.global.seller.center.globalui.tabs;

import android.graphics.drawable.Drawable;

/**
 * A pager adapter that gives each tab its title, end drawable and script text.
 */
public interface KWTabAdapter extends PagerAdapter {
    Drawable getDrawableEnd(int position);

    CharSequence getScript(int position);
}
