package com.zalnotra.android.base.appbar;

import android.view.MenuItem;
import android.view.View;

/**
 * What the tool bar view tells its presenter: a click on the bar, a menu entry or the navigation
 * icon.
 */
public interface ILazToolbarClickListener {
    void onBarViewClick(View view);

    boolean onMenuItemClick(MenuItem menuItem);

    void onNavigationClick(View view);
}
