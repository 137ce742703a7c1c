package com.zalnotra.live.slimadapter.ex.loadmore;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.microsoft.clarity.mv.a;

/**
 * The last row of a load-more list: shows one of the helper's four state views at a time.
 */
public class SlimLoadMoreView extends FrameLayout {
    public final View loadingView;
    public final View pullToLoadMoreView;
    public final View noMoreView;
    public final View errorView;

    public SlimLoadMoreView(Context context, a helper) {
        super(context);
        loadingView = helper.c();
        pullToLoadMoreView = helper.d();
        noMoreView = helper.e();
        errorView = helper.f();
        addView(loadingView);
        addView(pullToLoadMoreView);
        addView(noMoreView);
        addView(errorView);
        visiblePullToLoadMoreView();
    }

    public void visibleLoadingView() {
        show(loadingView);
    }

    public void visiblePullToLoadMoreView() {
        show(pullToLoadMoreView);
    }

    public void visibleNoMoreView() {
        show(noMoreView);
    }

    public void visibleErrorView() {
        show(errorView);
    }

    public final void show(final View shown) {
        post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
                }
            }
        });
    }
}
