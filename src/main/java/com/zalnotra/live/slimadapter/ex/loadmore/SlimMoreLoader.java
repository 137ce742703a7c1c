/*
 * Drives "load more" paging for a RecyclerView. As a scroll listener it waits for the list to
 * settle, and acts only when the last fully visible item is this loader itself. It then shows the
 * loading footer and posts a load request to its own HandlerThread. The subclass's loadMore
 * reports back through LoadMoreCallback: onData appends the items to the adapter's data, and
 * showError switches the footer to its error state. The shared loading flag stops scroll events
 * from starting a second request while one runs. The adapter must be set through setAdapter before
 * the list scrolls, since the scroll and data paths both read it.
 */
package com.zalnotra.live.slimadapter.ex.loadmore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotra.live.slimadapter.SlimAdapter;
import com.microsoft.clarity.mv.a;

import java.util.List;

public abstract class SlimMoreLoader extends RecyclerView.OnScrollListener {
    public final static int MSG_LOAD = 1;
    public Context context;
    public a helper;
    public SlimAdapter adapter;
    public Handler handler;
    public SlimLoadMoreView loadMoreView;
    public LoadMoreCallback callback;
    public boolean loading;

    public SlimMoreLoader(Context context) {
        this(context, new com.microsoft.clarity.mv.b(context));
    }

    public SlimMoreLoader(Context context, a helper) {
        this.context = context;
        this.helper = helper;

        this.helper.a(this);

        initHandler();
    }

    /**
     * Built on first use and reused after that, so every state change reaches the same footer
     * view.
     */
    public SlimLoadMoreView getLoadMoreView() {
        if (loadMoreView == null) {
            this.loadMoreView = new SlimLoadMoreView(context, helper);
        }
        return this.loadMoreView;
    }

    public final void initHandler() {
        callback = new LoadMoreCallback();

        HandlerThread workThread = new HandlerThread(SlimMoreLoader.class.getSimpleName() + ".Thread");
        workThread.start();
        // The thread ends with the screen that shows the list.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner owner) {
                    workThread.quitSafely();
                }
            });
        }

        // Messages are handled on the worker thread, so loadMore runs there and not on the thread
        // that called requestLoadMore.
        handler = new Handler(workThread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == MSG_LOAD) {
                    loadMore(callback);
                    return true;
                }

                return false;
            }
        });
    }

    public void requestLoadMore() {
        if (hasMore()) {
            loading = true;

            getLoadMoreView().visibleLoadingView();

            // Dropping any pending MSG_LOAD first folds repeated requests into one queued load.
            handler.removeMessages(MSG_LOAD);
            handler.sendEmptyMessage(MSG_LOAD);

        } else {
            restoreLoadMoreState();
        }

    }

    public void restoreLoadMoreState() {
        loading = false;

        if (hasMore()) {
            getLoadMoreView().visiblePullToLoadMoreView();
        } else {
            getLoadMoreView().visibleNoMoreView();
        }
    }

    public abstract boolean hasMore();

    public abstract void loadMore(LoadMoreCallback callback);

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast means the list must use a LinearLayoutManager or a subclass, or this throws
            // ClassCastException. A position of -1 means no item is completely visible.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            if (-1 != lastPosition) {
                Object data = adapter.getItem(lastPosition);
                // The loader sits in the adapter's data as the footer row. The identity check
                // triggers a load only when that row is fully on screen.
                if (data == this) {
                    if (!loading) {
                        requestLoadMore();
                    }
                }
            }
        }
    }

    public void setAdapter(SlimAdapter adapter) {
        this.adapter = adapter;
    }

    public final class LoadMoreCallback {
        public void onData(List<?> datas) {
            // A null result counts as nothing new: loading ends and the footer is set again from
            // hasMore.
            if (datas == null) {
                restoreLoadMoreState();
                return;
            }

            // Results that arrive after loading was cleared, for example by showError, are
            // dropped. Otherwise the new items are appended to the adapter's own list in place and
            // that list is passed back. If the adapter holds no list, the new list is used as it
            // is.
            if (loading) {
                List existDatas = adapter.getData();
                if (existDatas != null) {
                    existDatas.addAll(datas);
                    datas = existDatas;
                }
                adapter.updateData(datas);
            }
        }

        public void showError() {
            loading = false;
            getLoadMoreView().visibleErrorView();
        }
    }
}
