/*
 * Shows one notification tab as a pull-to-refresh list fed by the shared view model, with a button
 * to mark the whole tab read. onViewCreated wires the views, adapter and listeners, then
 * observeData subscribes to two LiveData streams: page data replaces the adapter list, and
 * selection data refreshes single rows. Every load or mark-read request disposes the previous
 * Disposable of the same kind first, so only the latest request stays subscribed. Programmatic
 * refreshes in onResume, onRetryLoad and reloadData set pullDownRefresh to false before starting
 * the header refresh, and the next onPullDown reads that flag and sets it back to true.
 */
package com.zalnotra.msg.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.global.seller.center.foundation.router.service.plugin.IPluginService;
import com.global.seller.center.globalui.widget.FixedPullToRefreshView;
import com.google.android.material.button.MaterialButton;
import com.zalnotra.msg.ui.adapter.NotificationAdapter;
import com.zalnotra.msg.ui.data.model.Notification;
import com.zalnotra.msg.ui.data.model.NotificationTab;
import com.zalnotra.msg.ui.view.divider.NotificationItemDecoration;
import com.microsoft.clarity.ix.b;
import com.sc.lazada.R;
import com.microsoft.clarity.re.d;
import com.microsoft.clarity.yx.a;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import io.reactivex.disposables.Disposable;

public class NotificationListFragment extends BaseNotificationListFragment implements CoPullToRefreshView.OnRefreshListener
    , NotificationAdapter.OnClickListener {
    public FixedPullToRefreshView refreshView;
    public RecyclerView recyclerView;
    public MaterialButton markReadButton;

    public Disposable loadDisposable;
    public Disposable markReadDisposable;
    /**
     * Read and reset by onPullDown: false makes that one pull-down load skip clearing pending
     * updates and the tab notification.
     */
    public boolean pullDownRefresh = true;

    public NotificationListFragment() {
        super(R.layout.message_ui_fragment_notification_list);
    }

    /**
     * The tab goes into the argument bundle, so a recreated fragment gets it back through the
     * framework's arguments.
     */
    public static NotificationListFragment newInstance(NotificationTab tab) {
        Bundle arguments = new Bundle();

        NotificationListFragment fragment = new NotificationListFragment();
        putTab(arguments, tab);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public boolean isShowLoading() {
        // An active pull header counts as loading even when the base loading indicator was never
        // shown.
        return isRefreshing() || super.isShowLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();

        // The null check covers calls after onDestroyView has cleared the views; ending the header
        // stops a refresh spinner from outliving the load.
        if (refreshView != null) {
            refreshView.setRefreshComplete("");
        }
    }

    public final boolean isRefreshing() {
        return refreshView != null && refreshView.isRefreshing();
    }

    @Override
    public void showLoading() {
        // Skips the base indicator when the pull header or the parent is already showing one, so
        // two spinners never appear together.
        if (!isRefreshing() && !isParentShowLoading()) {
            super.showLoading();
        }
    }

    public void markRead() {
        // Does nothing when the tab has no unread items; otherwise an earlier mark-read still in
        // flight is disposed before the new request replaces it.
        if (tab.unreadNumber > 0) {
            a.m(tab.labelCode);

            if (markReadDisposable != null && !markReadDisposable.isDisposed()) {
                markReadDisposable.dispose();
            }

            markReadDisposable = viewModel.markAsRead(tab.labelCode, null);
        }
    }

    public final void loadList(boolean isPullDown) {
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }

        // true asks for a fresh first load; onPullUp passes false for the next page.
        loadDisposable = viewModel.loadNotifications(tab, true);

        // Only a user pull-down clears pending updates and notifies the tab; the notify code
        // depends on whether this is the all tab.
        if (isPullDown) {
            clearPendingUpdate();
            notifyTabUpdate(tab.isAll() ? 116 : 124);
        }
    }

    public final void observeData() {
        viewModel.getPageLiveData().observe(getViewLifecycleOwner(), new Observer<d>() {
            @Override
            public void onChanged(d data) {
                NotificationAdapter adapter = (NotificationAdapter) recyclerView.getAdapter();
                // Updates are ignored once the adapter is gone; the a_6 flag hides the mark-read
                // button and b switches the load-more footer.
                if (data != null && adapter != null) {
                    markReadButton.setVisibility(data.a_6 ? View.GONE : View.VISIBLE);
                    refreshView.setEnableFooter(data.b);

                    ((NotificationAdapter) recyclerView.getAdapter()).submitList(data.a);
                }
            }
        });

        viewModel.getSelectionLiveData().observe(getViewLifecycleOwner(), new Observer<b>() {
            @Override
            public void onChanged(b data) {
                // Batching merges neighbouring changes, so changed positions 3 and 4 arrive as a
                // single onChanged(3, 2); dispatchLastEvent flushes the last pending batch.
                BatchingListUpdateCallback updateCallback =
                        new BatchingListUpdateCallback(new AdapterListUpdateCallback(recyclerView.getAdapter()));
                for (Integer position : data.a) {
                    updateCallback.onChanged(position, 1, null);
                }
                updateCallback.dispatchLastEvent();

                if (tab.isAll()) {
                    notifyTabUpdate(116);
                } else {
                    notifyTabUpdate(88);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        refreshView = null;
        recyclerView = null;
    }

    @Override
    public void onNotificationClicked(Notification item, int position) {
        // An unread item is marked read by its id alone, with no tab label, before its action is
        // run.
        a.k(tab.labelCode, item);

        if (!item.read) {
            viewModel.markAsRead(null, item.id);
        }

        IPluginService pluginService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(IPluginService.class);
        // The action runs only if ARouter returns a plugin service; otherwise the click only
        // tracks and marks read.
        if (null != pluginService) {
            pluginService.executeAction(getContext(), item.action, true);
        }
    }

    @Override
    public void onNoDataClicked() {
        com.microsoft.clarity.cm.c.a(this);
    }

    @Override
    public void onPullDown() {
        // The flag is used once and then reset, so only the refresh started right after it was set
        // to false skips the tab notification.
        loadList(pullDownRefresh);
        pullDownRefresh = true;
    }

    @Override
    public void onPullUp() {
        // Loading more also cancels a refresh still in flight.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = viewModel.loadNotifications(tab, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldResumeLoadData()) {
            // Posting waits for the view's message queue; the flag is cleared just before the
            // header refresh is started.
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    pullDownRefresh = false;

                    refreshView.setHeaderRefreshing();
                    recyclerView.scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshView = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        markReadButton = view.findViewById(R.id.mark_read_btn);

        refreshView.setOnRefreshListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new NotificationAdapter(this));

        // Disable change animation when Notification state changed
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (itemAnimator != null) {
            itemAnimator.setChangeDuration(0);
            itemAnimator.setMoveDuration(0);
            itemAnimator.setRemoveDuration(0);
        }

        recyclerView.addItemDecoration(new NotificationItemDecoration(getContext(), RecyclerView.VERTICAL));

        markReadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markRead();
            }
        });

        observeData();
    }

    @Override
    public void onRetryLoad() {
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                pullDownRefresh = false;
                refreshView.setHeaderRefreshing();
            }
        });
    }

    public void reloadData() {
        if (isResumed()) {
            refreshView.post(new Runnable() {
                @Override
                public void run() {
                    pullDownRefresh = false;

                    refreshView.setHeaderRefreshing();
                    recyclerView.scrollToPosition(0);
                }
            });
        } else {
            // A page that is not resumed is not refreshed; the view model's first-load state is
            // reset instead.
            viewModel.resetFirstLoad();
        }
    }
}
