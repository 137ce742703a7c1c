package com.global.seller.center.middleware.ui.view.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * A list's pull-to-refresh in one or both directions: a pull down at the top refreshes, a pull up
 * at the bottom loads more, each reported with its direction. It is the QUI pull-to-refresh view
 * under the listener and calls its pages use; setRefreshing(true) only shows the header.
 */
public class SwipyRefreshLayout extends CoPullToRefreshView {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    /** True while setRefreshing(true) opens the header, so that no refresh is reported. */
    private boolean showingOnly;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDirection(SwipyRefreshLayoutDirection.TOP);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (!showingOnly && listener != null) {
                    listener.onRefresh(SwipyRefreshLayoutDirection.TOP);
                }
            }

            @Override
            public void onPullUp() {
                if (listener != null) {
                    listener.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
                }
            }
        });
    }

    public void setDirection(SwipyRefreshLayoutDirection direction) {
        setEnableHeader(direction != SwipyRefreshLayoutDirection.BOTTOM);
        setEnableFooter(direction != SwipyRefreshLayoutDirection.TOP);
    }

    /** true shows the refresh header without a refresh; false ends a running refresh or load. */
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            setRefreshComplete(null);
        } else if (!isRefreshing()) {
            showingOnly = true;
            setHeaderRefreshing();
            showingOnly = false;
        }
    }
}
