package com.taobao.windmill.bundle.container.frame;

import android.view.View;

/** The navigation bar of a mini-app page. */
public interface INavBarBridge {
    View getContentView();

    void setOnBackClickListener(View.OnClickListener listener);

    void setOnCloseClickListener(View.OnClickListener listener);

    /** True when the bar lies over the page's content. */
    boolean isTranslucent();

    int getBarHeight();
}
