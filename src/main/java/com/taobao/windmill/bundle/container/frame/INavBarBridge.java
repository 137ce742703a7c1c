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

    /** The page's lifecycle, for a bar that follows it. */
    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /** Takes the window and page of a page that was shown again with another model. */
    void updateInfo(com.taobao.windmill.bundle.container.context.IWMLContext context, com.taobao.windmill.bundle.container.core.AppConfigModel.WindowModel window, com.taobao.windmill.bundle.container.router.WMLPageModel pageModel);

    /** Back to the window's own title. */
    void resetTitle();
}
