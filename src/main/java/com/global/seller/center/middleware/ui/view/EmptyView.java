package com.global.seller.center.middleware.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.qui.component.refresh.CoPullToRefreshView;

/**
 * The "no data" view a list shows when it is empty. Built with a pull-to-refresh around it when
 * setCanRefresh(true) was called, so the user can pull to load again.
 */
public class EmptyView extends FrameLayout {

    private boolean canRefresh;
    private CoPullToRefreshView refreshView;
    private TextView text;

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
        return this;
    }

    public EmptyView build() {
        removeAllViews();
        text = new TextView(getContext());
        text.setText(com.sc.lazada.R.string.order_empty_no_data);
        text.setGravity(Gravity.CENTER);
        if (canRefresh) {
            refreshView = new CoPullToRefreshView(getContext());
            ScrollView content = new ScrollView(getContext());
            content.setFillViewport(true);
            content.addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            refreshView.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            addView(refreshView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    /** What the view says: 0 asks for a search, any other type says there is nothing. */
    public void setEmptyType(int type) {
        if (text == null) {
            build();
        }
        text.setText(type == 0 ? com.sc.lazada.R.string.order_empty_search_hint : com.sc.lazada.R.string.order_empty_no_data);
    }

    public CoPullToRefreshView getRefreshView() {
        return refreshView;
    }

    public void setOnRefreshListener(CoPullToRefreshView.OnRefreshListener listener) {
        if (refreshView != null) {
            refreshView.setOnRefreshListener(listener);
        }
    }
}
