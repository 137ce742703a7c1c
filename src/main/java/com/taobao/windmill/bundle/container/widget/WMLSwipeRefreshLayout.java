package com.taobao.windmill.bundle.container.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A page's pull-to-refresh: pulling the page down from its top shows the header above it; let go past the
 * refresh distance, the page refreshes (the listener's onRefresh) with the header shown until refreshing
 * stops. The listener hears when the distance is reached and when the finger lifts.
 */
public class WMLSwipeRefreshLayout extends FrameLayout {

    public interface OnWmlPullRefreshListener {
        /** The pull reached the refresh distance; true refreshes at once. */
        boolean onReachWmlPullRefreshDistance();

        void onRefresh();

        void onMotionEventUp();
    }

    private final RefreshHeader header;
    private final int touchSlop;
    private int headerHeight;
    private int refreshDistance;
    private boolean pullEnabled;
    private boolean refreshing;
    private boolean preventDefault;
    private boolean dragging;
    private float downY;
    private float offset;
    private int currentTargetOffsetTop;
    private OnWmlPullRefreshListener listener;

    public WMLSwipeRefreshLayout(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        refreshDistance = headerHeight;
        header = new RefreshHeader(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight));
        header.setTranslationY(-headerHeight);
    }

    public RefreshHeader getRefresHeader() {
        return header;
    }

    public void enablePullRefresh(boolean enable) {
        pullEnabled = enable;
    }

    public void enableLoadMore(boolean enable) {
    }

    public void enableSecondFloor(boolean enable) {
    }

    public void setHeaderViewHeight(int height) {
        headerHeight = height;
        header.getLayoutParams().height = height;
        header.requestLayout();
        moveTo(refreshing ? height : 0);
    }

    public void setWmlPullRefreshDistance(int distance) {
        refreshDistance = distance;
    }

    public void setOnWmlPullRefreshListener(OnWmlPullRefreshListener listener) {
        this.listener = listener;
    }

    /** With preventDefault the page stays where the pull left it when the finger lifts. */
    public void setPreventDefault(boolean preventDefault) {
        this.preventDefault = preventDefault;
    }

    public void setCurrentTargetOffsetTop(int top) {
        currentTargetOffsetTop = top;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        moveTo(refreshing ? headerHeight : 0);
    }

    public void setRefreshingWithNotify(boolean refreshing, boolean notify) {
        setRefreshing(refreshing);
        if (refreshing && notify && listener != null) {
            listener.onRefresh();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        View content = content();
        if (content != null) {
            content.setTranslationY(y);
        }
        header.setTranslationY(y - headerHeight);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View content = content();
        if (!pullEnabled || refreshing || content == null || content.canScrollVertically(-1)) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getY() - downY > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            boolean reached = offset >= refreshDistance;
            moveTo(Math.max(0, (event.getY() - downY) / 2));
            if (!reached && offset >= refreshDistance && listener != null && listener.onReachWmlPullRefreshDistance()) {
                dragging = false;
                setRefreshingWithNotify(true, true);
            }
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            dragging = false;
            if (listener != null) {
                listener.onMotionEventUp();
            }
            if (preventDefault) {
                preventDefault = false;
            } else if (offset >= refreshDistance && headerHeight > 0) {
                setRefreshingWithNotify(true, true);
            } else {
                moveTo(0);
            }
        }
        return true;
    }
}
