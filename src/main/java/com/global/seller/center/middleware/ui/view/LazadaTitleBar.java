package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.qui.component.titlebar.CoTitleBar;

/**
 * The app's title bar: a title, a back action and actions on the right. A layout gives the title
 * with android:text.
 */
public class LazadaTitleBar extends CoTitleBar {

    public LazadaTitleBar(Context context) {
        super(context);
    }

    public LazadaTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LazadaTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int title = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        if (title != 0) {
            setTitle(title);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }
}
