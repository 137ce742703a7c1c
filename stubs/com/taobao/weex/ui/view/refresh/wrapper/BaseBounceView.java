// Stand-in for the Weex engine (com.taobao.weex): the host view of a list or scroller, holding its swipe layout.
package com.taobao.weex.ui.view.refresh.wrapper;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.weex.ui.view.refresh.core.WXSwipeLayout;

public class BaseBounceView extends FrameLayout {
    private final WXSwipeLayout swipeLayout;

    public BaseBounceView(Context context) {
        super(context);
        swipeLayout = new WXSwipeLayout(context);
        addView(swipeLayout);
    }

    public WXSwipeLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void finishPullRefresh() {
        swipeLayout.finishPullRefresh();
    }

    /** Called when a refresh has ended; the list's content stays as the page left it. */
    public void onRefreshingComplete() {
    }
}
