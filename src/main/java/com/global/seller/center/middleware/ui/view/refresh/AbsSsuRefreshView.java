/*
 * Base for a pull-to-refresh header tied to a CoPullToRefreshView. onRefreshBegin registers a
 * completion hook and then runs the subclass's refresh work. When the pull view runs that hook,
 * the subclass may show a result before the pull view resumes.
 */
package com.global.seller.center.middleware.ui.view.refresh;

import android.content.Context;
import android.widget.FrameLayout;

import com.taobao.qui.component.refresh.CoPullToRefreshView;

import in.srain.cube.views.ptr.PtrUIHandlerHook;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Description : 下拉刷新 View
 */
@SuppressWarnings("unused")
public abstract class AbsSsuRefreshView extends FrameLayout {
    CoPullToRefreshView pullToRefreshView;

    PtrUIHandlerHook completeHandler = new PtrUIHandlerHook() {
        @Override
        public void run() {
            // If needShowResult() is false, performShowResult() is never called and resume() runs
            // at once; if performShowResult() returns false, resume() also runs; only when both
            // return true is resume() left out here.
            if (!needShowResult() || !performShowResult()) {
                resume();
            }
        }
    };

    public AbsSsuRefreshView(Context context, CoPullToRefreshView pullToRefreshView) {
        super(context);
        this.pullToRefreshView = pullToRefreshView;
        // initView() runs inside the superclass constructor, so subclass field initializers have
        // not run yet when it is called.
        initView();
    }

    public abstract void initView();

    public abstract void performRefresh();

    public abstract void resetView();

    public abstract void onPositionChange(int status, PtrIndicator ptrIndicator);

    /**
     * @return 是否需要显示结果
     */
    public abstract boolean needShowResult();

    /**
     * 显示刷新结果
     */
    public abstract boolean performShowResult();


    public abstract void onRefreshComplete();

    public void resetHeight(int h) {
        pullToRefreshView.tryResetRefreshHeight(h);
    }

    /**
     * The hook is registered before performRefresh so it is in place when the refresh completes.
     */
    public void onRefreshBegin() {
        pullToRefreshView.setRefreshCompleteHook(completeHandler);
        performRefresh();
    }
}
