package com.global.seller.center.home.widgets.growth_center;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The package tabs of the growth center card: the grouped tabs scroll when more than three.
 */
public class GrowthCenterCardTabLayout extends TabLayout {

    public GrowthCenterCardTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the tab at the given index of count tabs. */
    public void setupByGrowthTab(int selectIndex, int count) {
        setTabMode(count > 3 ? MODE_SCROLLABLE : MODE_FIXED);
        Tab tab = getTabAt(selectIndex);
        if (tab != null) {
            selectTab(tab);
        }
    }
}
