package com.taobao.qui.component.menuitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the QUI menu list: a vertical list of menu rows.
 */
public class CoMenuItemListView extends LinearLayout {

    public CoMenuItemListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** One row of the list. */
    public static class a {
    }
}
