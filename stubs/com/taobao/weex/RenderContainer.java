package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Weex SDK: the view a page is rendered into.
 */
public class RenderContainer extends FrameLayout {
    public RenderContainer(Context context) {
        super(context);
    }
}
