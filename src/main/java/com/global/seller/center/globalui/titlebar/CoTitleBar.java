package com.global.seller.center.globalui.titlebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's title bar: the QUI title bar, whose global actions are the menu every title bar offers.
 */
public class CoTitleBar extends com.taobao.qui.component.titlebar.CoTitleBar {

    public CoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
