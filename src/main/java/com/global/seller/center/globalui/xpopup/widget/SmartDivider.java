package com.global.seller.center.globalui.xpopup.widget;

import android.content.Context;

import com.global.seller.center.globalui.recyclerview.itemdecoration.DividerItemDecoration;

/**
 * A list divider drawn between items only, never after the last one.
 */
public class SmartDivider extends DividerItemDecoration {

    public SmartDivider(Context context, int orientation) {
        super(context, null, 0, orientation);
    }
}
