// Stand-in for the QUI pull-to-refresh view (com.taobao.qui): a PtrFrameLayout with a text header and footer;
// a pull down calls onPullDown, a pull up (when the footer is enabled) calls onPullUp, and the
// set*RefreshComplete calls show the given message and close the header or footer.
package com.taobao.qui.component.refresh;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler2;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class CoPullToRefreshView extends PtrFrameLayout {

    public interface OnRefreshListener {
        void onPullDown();

        void onPullUp();
    }

    public interface OnRefreshHandler extends OnRefreshListener {
        boolean canPullDown();

        boolean canPullUp();
    }

    private OnRefreshListener listener;
    private boolean enableHeader = true;
    private boolean enableFooter;
    private final TextView header;
    private final TextView footer;

    public CoPullToRefreshView(Context context) {
        this(context, null);
    }

    public CoPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = label(context, "Pull down to refresh");
        footer = label(context, "Pull up to load more");
        setHeaderView(header);
        setFooterView(footer);
        setPtrHandler(new PtrHandler2() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                if (!enableHeader) {
                    return false;
                }
                return listener instanceof OnRefreshHandler ? ((OnRefreshHandler) listener).canPullDown()
                        : content == null || !content.canScrollVertically(-1);
            }

            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View content, View footerView) {
                if (!enableFooter) {
                    return false;
                }
                return listener instanceof OnRefreshHandler ? ((OnRefreshHandler) listener).canPullUp()
                        : content == null || !content.canScrollVertically(1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                header.setText("Refreshing...");
                if (listener != null) {
                    listener.onPullDown();
                }
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                footer.setText("Loading...");
                if (listener != null) {
                    listener.onPullUp();
                }
            }
        });
        addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                header.setText("Pull down to refresh");
                footer.setText("Pull up to load more");
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader) {
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
                if (status == PTR_STATUS_PREPARE && indicator.isOverOffsetToRefresh()) {
                    (indicator.isHeader() ? header : footer).setText("Release to refresh");
                }
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        view.setText(text);
        return view;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setOnRefreshHandler(OnRefreshHandler handler) {
        this.listener = handler;
    }

    public void setEnableHeader(boolean enable) {
        enableHeader = enable;
    }

    public void setEnableFooter(boolean enable) {
        enableFooter = enable;
    }

    /** Starts a header refresh, as a pull down would. */
    public void setHeaderRefreshing() {
        autoRefresh();
    }

    public void setRefreshComplete(String message) {
        setHeaderRefreshComplete(message);
        setFooterRefreshComplete(message);
    }

    public void setHeaderRefreshComplete(String message) {
        complete(header, message, true);
    }

    public void setFooterRefreshComplete(String message) {
        complete(footer, message, false);
    }

    private void complete(TextView label, String message, boolean isHeader) {
        if (!TextUtils.isEmpty(message)) {
            label.setText(message);
        }
        if (isRefreshing() && getPtrIndicator().isHeader() == isHeader) {
            refreshComplete();
        }
    }

    /** Sets the refresh offset to the given header height. */
    public void tryResetRefreshHeight(int height) {
        if (height > 0) {
            setOffsetToRefresh(height);
            setOffsetToKeepHeaderWhileLoading(height);
        }
    }

    /** Sets the refresh offset to the header's measured height, once it is known. */
    public void tryResetRefreshHeight() {
        if (header.getMeasuredHeight() > 0) {
            setOffsetToRefresh(header.getMeasuredHeight());
            setOffsetToKeepHeaderWhileLoading(header.getMeasuredHeight());
        }
    }
}
