package com.global.seller.center.home.widgets.store_management;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid whose own scrolling can be turned off, for a grid inside the scrolling home list.
 */
public class PluginGridLayoutManager extends GridLayoutManager {

    public boolean scrollEnabled = true;

    public PluginGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
