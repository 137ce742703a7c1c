/*
 * Shows the negotiation history of one return order item as a pull-to-refresh list loaded page by
 * page from the mtop API "mtop.lazada.lsms.reverse.order.negotiation.history". onCreate builds the
 * views, shows progress and requests the first page with a null cursor. A pull-down repeats that
 * request, and a pull-up sends the cursor saved from the previous response. A success response
 * either replaces the list or appends to it, and then sets the footer from the pageEnd flag. When
 * the first page is empty, an empty view takes the list's place and reuses the same refresh
 * listener.
 */
package com.sc.lazada.order.reverse.detail.negotiation;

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
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.t30.a;
import com.microsoft.clarity.w30.b;
import com.sc.lazada.order.detail.protocol.Item;
import com.sc.lazada.order.detail.protocol.OrderNegotiationHistoryInfo;
import com.sc.lazada.order.protocol.DataSource;
import com.sc.lazada.order.protocol.OrderData;
import com.sc.lazada.order.widgets.RecycleViewDivider;
import com.taobao.qui.component.refresh.CoPullToRefreshView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderNegotiationHistoryActivity extends AbsBaseActivity {


    public static final String TAG = "NegotiationHistoryAct";

    /**
     * Intent extra holding the id that is sent as reverseOrderItemId in every history request.
     */
    public static final String KEY_RETURN_ORDER_ID = "key_return_order_id";
    public CoTitleBar titleBar;
    public CoPullToRefreshView refreshView;
    public RecyclerView recyclerView;

    public DataSource dataSource;
    public OrderData orderData;
    public JSONObject extraJson;
    public LayoutInflater layoutInflater;

    public OrderNegotiationHistoryInfo historyInfo;

    public a adapter;

    public View rootView;

    public Item item;

    public String orderId;

    /**
     * Intent extra with the item as a JSON string, parsed into item with fastjson on each load.
     */
    public static final String KEY_RETURN_ORDER_ITEM_INFO = "key_return_order_item_info";
    public static final String KEY_RETURN_ORDER_TITLE = "key_return_order_title";

    /**
     * One listener object, shared by the list's refresh view and the empty view, so pulling on
     * either one reloads the data.
     */
    public CoPullToRefreshView.OnRefreshListener refreshListener;

    public EmptyView emptyView;
    /**
     * Paging cursor copied from the last successful response and sent back on the next pull-up.
     */
    public String attachInfo;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.lyt_order_negotiation_history_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        showProgress();
        // Progress is shown before the first request and hidden only by refreshHistory,
        // appendHistory or onLoadDataError.
        loadData(null);
        UTTrackUtil.pageDisappear(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        UTTrackUtil.pageAppear(this, "Page_return_order_negotiation");
    }

    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this,b.l,null);
    }


    public final void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The title extra is optional, and the title bar keeps its layout title when the extra is
        // missing or empty.
        String title = getIntent().getStringExtra(KEY_RETURN_ORDER_TITLE);
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        refreshView = findViewById(R.id.corder_swipe_refresh_layout);
        recyclerView = findViewById(R.id.order_main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new a(this, null);
        recyclerView.setAdapter(adapter);
        RecycleViewDivider itemDecoration = new RecycleViewDivider(this,
                0,
                1,
                getResources().getColor(R.color.qn_dcdee2));
        itemDecoration.setDrawLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);

        // 加刷新事件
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
        refreshView.setOnRefreshListener(refreshListener);
    }


    /**
     * Builds the request from intent extras plus the given cursor, where a null or empty cursor
     * means a first-page refresh. The response handler reads that same cursor to choose between
     * refreshHistory and appendHistory.
     */
    public void loadData(final String attachInfo) {
        // The intent extras are read again on every call, so each request uses the id the activity
        // was started with.
        orderId = getIntent().getStringExtra(KEY_RETURN_ORDER_ID);
        String strItem = getIntent().getStringExtra(KEY_RETURN_ORDER_ITEM_INFO);
        try {
            // A parse failure is only printed, and the request is sent anyway.
            item = JSON.parseObject(strItem, Item.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> map = new HashMap<>(1);
        map.put("reverseOrderItemId", orderId);
        map.put("attachInfo", attachInfo);
        NetUtil.o("mtop.lazada.lsms.reverse.order.negotiation.history", map, new AbsMtopListener() {

            @Override
            public void onResponseSuccess(String retCode, String retMsg, JSONObject jsonObject) {
                OrderNegotiationHistoryInfo history = new OrderNegotiationHistoryInfo();
                history.fillData(jsonObject);
                // The cursor captured for this request, not the field, decides whether the page
                // replaces the list or is appended to it.
                if (TextUtils.isEmpty(attachInfo)) {
                    refreshHistory(history);
                } else {
                    appendHistory(history);
                }
                OrderNegotiationHistoryActivity.this.attachInfo = jsonObject.optString("attachInfo");
                // A missing pageEnd counts as true, which turns the footer off and stops further
                // pull-ups.
                boolean pageEnd = jsonObject.optBoolean("pageEnd", true);
                refreshView.setEnableFooter(!pageEnd);
            }

            @Override
            public void onResponseError(String retCode, String retMsg, JSONObject data) {
                Log.d(OrderNegotiationHistoryActivity.TAG, "loadData error:" + retCode + ", retMsg:" + retMsg);
                onLoadDataError();
            }
        });
    }


    /**
     * Replaces all rows, ends the header animation and shows the empty view when the adapter
     * reports zero rows, then hides progress.
     */
    public void refreshHistory(OrderNegotiationHistoryInfo history) {
        if (history == null) {
            return;
        }
        adapter.setData(history.historyList);
        refreshView.setHeaderRefreshComplete(null);
        showEmptyView(adapter.getItemCount() <= 0);
        hideProgress();
    }



    /**
     * Appends a page and ends the footer animation. The empty view is not re-checked here, because
     * rows only grow on this path.
     */
    public void appendHistory(OrderNegotiationHistoryInfo history) {
        if (history == null) {
            return;
        }
        adapter.c(history.historyList);
        refreshView.setFooterRefreshComplete(null);
        hideProgress();
    }

    /**
     * Ends both the header and footer animations, since an error can come from either direction,
     * then hides progress and shows a toast.
     */
    public void onLoadDataError() {
        refreshView.setHeaderRefreshComplete(null);
        refreshView.setFooterRefreshComplete(null);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("pagefragment", true);
    }


    /**
     * Creates the empty view lazily, the first time it must be shown, and attaches it to the
     * refresh view's parent at full size. A request to hide it before it exists returns at once.
     */
    public void showEmptyView(boolean visible){
        if(!visible && emptyView == null){
            return;
        }
        if(emptyView == null){
            emptyView = new EmptyView(this);
            emptyView.setCanRefresh(true).build();
            ((ViewGroup) refreshView.getParent()).addView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This local shadows the field. It is the empty view's own refresh view, whose animation
        // is ended here, while the field is reached through this.refreshView.
        CoPullToRefreshView refreshView = emptyView.getRefreshView();
        if(refreshView != null){
            refreshView.setRefreshComplete(null);
        }
        emptyView.setOnRefreshListener(refreshListener);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The empty view and the list are always swapped, so only one of them is visible.
        this.refreshView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

}
