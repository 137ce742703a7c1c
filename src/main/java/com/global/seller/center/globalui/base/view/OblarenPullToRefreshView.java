/*
 * Tracks each touch gesture so that a vertical drag which can become a pull-down refresh or a
 * pull-up load-more is kept away from the parent's interception. The check happens once per
 * gesture, when the finger first moves past the touch slop. The setters copy the header, footer
 * and handler into fields so that canPullTowards can ask the handler. While refreshing with
 * notConsume set, events skip this logic and go to dispatchTouchEventSupper.
 */
package com.global.seller.center.globalui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.taobao.qui.component.refresh.CoPullToRefreshView;

import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrHandler2;

public class OblarenPullToRefreshView extends CoPullToRefreshView {

    public PtrHandler ptrHandler;

    public View footerView;
    public View headerView;

    public float downX;
    public float downY;
    public boolean mayPullRefresh = false;
    /**
     * Distance in pixels a finger must move before the gesture counts as a drag; it is scaled for
     * the screen density.
     */
    public final int touchSlop;

    public boolean notConsume = false;

    public OblarenPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // When a refresh is running and notConsume is on, no down or move bookkeeping happens and
        // the event goes straight to dispatchTouchEventSupper.
        if (isRefreshing() && notConsume) {
            return dispatchTouchEventSupper(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            // The direction is unknown at touch-down, so both directions are checked; if neither
            // is possible, every move of this gesture goes straight to super.
            mayPullRefresh = (canPullTowards(-1.0f) || canPullTowards(1.0f));
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            if (!mayPullRefresh) {
                return super.dispatchTouchEvent(ev);
            }
            float dx = ev.getX() - downX;
            float dy = ev.getY() - downY;

            // Horizontal travel counts at half weight, so vertical wins unless the sideways move
            // is more than twice as large; with dx 30 and dy 20, offsetX is 15 and offsetY is 20,
            // so the gesture is treated as vertical.
            final float offsetX = 0.5f * Math.abs(dx);
            final float offsetY = Math.abs(dy);

            // moved beyond the touch slop, decide once who handles the gesture
            if (offsetX > touchSlop || offsetY > touchSlop) {
                // The flag is cleared on the first move past the slop, so the decision is made
                // only once per gesture and later moves skip this block.
                mayPullRefresh = false;
                if (offsetY > offsetX) {
                    // Positive dy is a downward drag (refresh) and negative is upward (load more);
                    // only then does the parent lose the right to intercept the rest of the
                    // gesture.
                    if (canPullTowards(dy)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * A positive dy asks the handler whether a refresh is possible. Zero or negative asks about
     * load-more, which needs a footer and a handler that implements PtrHandler2; otherwise it
     * returns false.
     */
    public final boolean canPullTowards(float dy) {
        if (dy > 0) {                // could pull down
            if (ptrHandler == null) {
                return false;
            }
            return ptrHandler.checkCanDoRefresh(this, mContent, headerView);
        } else {                    // could pull up
            if (ptrHandler == null || footerView == null || !(ptrHandler instanceof PtrHandler2)) {
                return false;
            }
            return ((PtrHandler2) ptrHandler).checkCanDoLoadMore(this, mContent, footerView);
        }
    }

    @Override
    public void setFooterView(View footerView) {
        super.setFooterView(footerView);
        this.footerView = footerView;
    }

    @Override
    public void setHeaderView(View headerView) {
        super.setHeaderView(headerView);
        this.headerView = headerView;
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        super.setPtrHandler(ptrHandler);
        this.ptrHandler = ptrHandler;
    }

    /**
     * 打开 notConsume 开关后，刷新状态下的 touch 事件直接交给 dispatchTouchEventSupper 处理，不再做下拉/上拉判断。
     */
    public void setNotConsume(boolean notConsume) {
        this.notConsume = notConsume;
    }
}
