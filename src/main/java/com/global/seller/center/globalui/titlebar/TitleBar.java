package com.global.seller.center.globalui.titlebar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's title bar: the QUI title bar with the app's title actions. A layout gives the title
 * with android:text.
 */
public class TitleBar extends com.taobao.qui.component.titlebar.CoTitleBar {

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int title = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", 0);
        if (title != 0) {
            setTitle(title);
        }
    }

    public void setTitle(String title) {
        super.setTitle(title);
    }

    /** The action shown in the title's place; this bar shows its title as plain text, so there is none. */
    public com.microsoft.clarity.ef.a getTitleAction() {
        return null;
    }
}
