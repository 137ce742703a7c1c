/*
 * Shows the paged status history of one reverse order item. onCreate builds the list and
 * pull-to-refresh view, then calls loadData(null) for the first page. A pull-down reloads from the
 * start, and a pull-up passes the stored attachInfo cursor to fetch the next page. A successful
 * response is parsed into an OrderHistoryInfo that either replaces the adapter's list or is
 * appended to it, and the response also sets the cursor and whether paging can continue. On
 * failure, the spinners and progress are stopped and a toast is shown; when the first page is
 * empty, the list is swapped for an EmptyView that uses the same refresh listener.
 */
package com.sc.lazada.order.reverse.detail.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.EmptyView;
import com.microsoft.clarity.cj.EnvironmentHelper;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.w30.b;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.OrderHistoryInfo;
import com.sc.lazada.order.protocol.DataSource;
import com.sc.lazada.order.protocol.OrderData;
import com.taobao.qui.component.refresh.CoPullToRefreshView;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderReverseHistoryActivity extends AbsBaseActivity {
    public static final String TAG = "OrderHistoryActivity";
    public LayoutInflater layoutInflater;
    public View rootView;
    public EmptyView emptyView;
    public RecyclerView recyclerView;
    public DataSource dataSource;
    public OrderReverseHistoryAdapter adapter;
    public CoPullToRefreshView pullToRefreshView;
    /**
     * Kept in a field so the list's pull view and the lazily created empty view can share it, and
     * a refresh from either one calls loadData.
     */
    public CoPullToRefreshView.OnRefreshListener refreshListener;
    public JSONObject extraJson;
    public OrderData orderData;
    /**
     * Overwritten after every successful response, including first pages, so a pull-up always
     * continues from the most recent reply.
     */
    public String attachInfo;
    public String reverseOrderId;
    public Item item;
    public static final String RETURN_ORDER_ID_KEY = "key_return_order_id";
    public static final String RETURN_ORDER_ITEM_INFO_KEY = "key_return_order_item_info";
    public OrderHistoryInfo historyInfo;

    public final void initViews() {
        pullToRefreshView = findViewById(R.id.corder_swipe_refresh_layout);
        recyclerView = findViewById(R.id.order_main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderReverseHistoryAdapter(this);
        recyclerView.setAdapter(adapter);

        // A pull-down passes null so the response is handled as a first page, while a pull-up
        // passes the cursor saved by the previous success.
        refreshListener = new CoPullToRefreshView.OnRefreshListener() {
            @Override
            public void onPullDown() {
                loadData(null);
            }

            @Override
            public void onPullUp() {
                loadData(attachInfo);
            }
        };
        pullToRefreshView.setOnRefreshListener(refreshListener);
    }

    // attachInfo is the paging cursor; an empty value loads the first page
    public void loadData(final String attachInfo) {
        // The Intent extras are read again on every call, so each page request uses the order id
        // and item from the launching Intent.
        reverseOrderId = getIntent().getStringExtra(RETURN_ORDER_ID_KEY);
        String itemInfo = getIntent().getStringExtra(RETURN_ORDER_ITEM_INFO_KEY);
        // A parse exception is caught and printed, and item keeps its previous value, which is
        // null on the first call.
        try {
            item = JSON.parseObject(itemInfo, Item.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> getParam = new HashMap<>(1);
        getParam.put("reverseOrderItemId", reverseOrderId);
        getParam.put("attachInfo", attachInfo);

        NetUtil.sendRequest("mtop.lazada.lsms.reverse.order.status.history", getParam, new AbsMtopListener() {
            @Override
            public void onResponseError(String errorCode, String retMsg, JSONObject headers) {
                Log.d(TAG, "loadData error:" + errorCode + ", retMsg:" + retMsg);
                onLoadDataError();
            }

            @Override
            public void onResponseSuccess(String apiName, String v, JSONObject data) {
                Log.d(TAG, "loadData: " + data);
                OrderHistoryInfo history = new OrderHistoryInfo();
                history.fillData(data);
                // TextUtils.isEmpty treats null and "" alike, so both a pull-down and an empty
                // cursor replace the list instead of appending.
                if (TextUtils.isEmpty(attachInfo)) {
                    showFirstPage(history);
                } else {
                    appendHistory(history);
                }
                // optString yields "" for a missing key, so the next pull-up would reload as a
                // first page.
                OrderReverseHistoryActivity.this.attachInfo = data.optString("attachInfo");
                // pageEnd defaults to true, so a response without the flag disables the footer and
                // stops further pull-up paging.
                boolean pageEnd = data.optBoolean("pageEnd", true);
                pullToRefreshView.setEnableFooter(!pageEnd);
            }
        });
    }

    public void showFirstPage(OrderHistoryInfo historyInfo) {
        if (historyInfo == null) {
            return;
        }

        // The item is set before the list so that the header and the rows are refreshed from the
        // same response.
        adapter.setItem(item);
        adapter.setData(historyInfo.historyList);
        pullToRefreshView.setHeaderRefreshComplete(null);
        // The empty state is decided only after the adapter holds the new list.
        boolean showEmpty = adapter.getItemCount() <= 0;
        showEmptyView(showEmpty);
        hideProgress();
    }

    public void appendHistory(OrderHistoryInfo historyInfo) {
        if (historyInfo == null) {
            return;
        }

        adapter.addData(historyInfo.historyList);
        pullToRefreshView.setFooterRefreshComplete(null);
        hideProgress();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyt_order_reverse_history_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        // The progress shown here is hidden by showFirstPage, appendHistory or onLoadDataError,
        // whichever runs first.
        showProgress();
        loadData(null);

        UTTrackUtil.pageDisappear(this);

    }


    /**
     * Stops the pull-down and pull-up spinners and hides progress before showing the failure toast.
     */
    public void onLoadDataError() {
        pullToRefreshView.setHeaderRefreshComplete(null);
        pullToRefreshView.setFooterRefreshComplete(null);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.j, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_return_order_history");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pagefragment", true);
    }

    /**
     * The empty view is created on first use; a hide request before it exists returns early
     * because there is nothing to toggle.
     */
    public void showEmptyView(boolean show) {
        if (!show && emptyView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setCanRefresh(true)
                    .build();
            ((ViewGroup) pullToRefreshView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This local shadows the field and refers to the empty view's own refresh view, whose
        // spinner must stop because its refresh also calls loadData.
        CoPullToRefreshView pullToRefreshView = emptyView.getRefreshView();
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshComplete(null);
        }
        emptyView.setOnRefreshListener(refreshListener);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        // The field is named explicitly here because the local variable above hides it.
        this.pullToRefreshView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

}
