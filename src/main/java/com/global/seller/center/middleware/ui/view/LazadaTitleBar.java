package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.qui.component.titlebar.CoTitleBar;

/**
 * The app's title bar: a title, a back action and actions on the right.
 */
public class LazadaTitleBar extends CoTitleBar {

    public LazadaTitleBar(Context context) {
        super(context);
    }

    public LazadaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
