/*
 * Shows one category of feed in a pull-to-refresh list backed by `FeedMainAdapter` and forwards
 * user actions to a `FeedMainListener`. Pull-down and pull-up send the current `page`, and pull-up
 * also sends `category`; delete requests from the adapter are passed on the same way. The host
 * answers by calling `setItems` (replace), `appendItems` (next page) or `notifyDeleteItem`. `page`
 * and `category` change only through their setters.
 */
package com.global.seller.center.business.feed.feedmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.global.seller.center.business.feed.feedmain.beans.FeedItemBean;
import com.global.seller.center.middleware.ui.base.AbsBaseFragment;
import com.sc.lazada.R;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.ArrayList;

public class FeedMainFragment extends AbsBaseFragment {
    public View rootView;
    /**
     * Created lazily by `initAdapter`; it is attached to the list only if `listView` already
     * exists when the adapter is first created.
     */
    public FeedMainAdapter adapter;
    public ListView listView;
    public int page;
    public String category;
    public FeedMainListener listener;
    public CoPullToRefreshView refreshView;
    public View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_feed_main_item_container, container, false);
        listView = (ListView) rootView.findViewById(R.id.lv_feed_container);
        emptyView = rootView.findViewById(R.id.no_data_view);
        // Runs after `listView` is found, so the adapter created here is attached to the list.
        initAdapter();
        refreshView = rootView.findViewById(R.id.feed_pull);
        return rootView;
    }

    /**
     * Safe to call repeatedly: it only creates and wires the adapter while `adapter` is null. That
     * is why it appears in `onCreateView`, `onViewCreated` and `setItems`.
     */
    public final void initAdapter() {
        if (adapter == null) {
            adapter = new FeedMainAdapter(getContext());
            if (listView != null) {
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    }
                });
            }
            // Bridges the adapter's delete confirmation to the host listener; with no listener
            // set, the request is dropped.
            adapter.setDeleteItemCallback(new FeedMainAdapter.DeleteItemCallback() {
                @Override
                public void onDeleteItem(String id) {
                    if (listener != null) {
                        listener.deleteItem(id);
                    }
                }
            });

        }

    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        initAdapter();
        // `refreshView` is assigned in `onCreateView`, which runs before this method.
        refreshView.setEnableHeader(true);
        refreshView.setOnRefreshListener(new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                if (listener != null) {
                    listener.refreshContent(String.valueOf(page));
                }
            }

            @Override
            public void onPullUp() {
                if (listener != null) {
                    listener.loadContent(String.valueOf(page), category);
                }
            }


        });
    }

    /**
     * Stops the refresh indicator without changing the list, for when a request ends with no data
     * to show.
     */
    public void finishRefresh() {
        if (refreshView != null)
            refreshView.setRefreshComplete("");
    }

    public void setItems(ArrayList<FeedItemBean> list, int page) {
        initAdapter();
        if (refreshView != null) {
            refreshView.setRefreshComplete("");
            // A first page with fewer than 4 items is treated as complete, so pull-up loading is
            // switched off; any other case re-enables it.
            if (page == 0 && list.size() < 4) {
                refreshView.setEnableFooter(false);
            } else {
                refreshView.setEnableFooter(true);
            }

        }
        adapter.updateDataList(true, list);
        // The empty view follows the adapter's count after the replace, so an empty list shows it.
        if (adapter.getCount() == 0) {
            if (emptyView != null)
                emptyView.setVisibility(View.VISIBLE);
        } else {
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
        }
    }

    public void notifyDeleteItem(boolean isSuccess) {
        adapter.notifyDeleteItem(isSuccess);
    }

    public void appendItems(ArrayList<FeedItemBean> list) {
        if (refreshView != null) {
            refreshView.setRefreshComplete("");
        }
        if (list == null || list.size() == 0) {
            // An empty or null page is reported as "no more data" by a toast, and the list is left
            // unchanged.
            com.microsoft.clarity.rl.TipHelper.showLongToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), getString(R.string.lazada_news_no_more_data));

        } else {
            adapter.updateDataList(false, list);
        }
    }

    public String getCategory() {
        return category;
    }

    public int getPage() {
        return page;
    }

    /**
     * Needs `onCreateView` to have run, since `listView` is only assigned there.
     */
    public void scrollToTop() {
        listView.smoothScrollToPosition(0);
    }

    public void setListener(FeedMainListener listener) {
        this.listener = listener;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setCategory(String category) {
        this.category = category;
    }

}
