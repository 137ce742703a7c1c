package com.taobao.windmill.bundle.container.frame;

import android.view.View;

/** The navigation bar of a mini-app page. */
public interface INavBarBridge extends INavBarFrame {
    View getContentView();

    void setOnBackClickListener(View.OnClickListener listener);

    void setOnCloseClickListener(View.OnClickListener listener);

    /** True when the bar lies over the page's content. */
    boolean isTranslucent();

    /** Whether the app's index entry of the bar shows a badge. */
    boolean hasIndexBadge();

    boolean resetIndexBadge();

    boolean scaleIndexBadge();

    boolean showMenu();

    boolean hideMenu();

    /** Shows the menu again as the app's menu settings give it. */
    void resetMenu();

    boolean showLoading();

    boolean hideLoading();
}
