/*
 * Shows one return order as a pull-to-refresh list whose title bar back action closes the screen:
 * a header of info groups followed by one row per returned item. Each resume, loadData resolves
 * the order id (URI query first, intent extra second) and requests the detail. Both cached and
 * live results pass through renderData, which stores the parsed "model" in detailModel and pushes
 * its groups, items and title to the views. initViews has to run first, since every callback
 * depends on the fields it fills. Item taps launch SubOrderReverseDetailActivity with fields from
 * detailModel; header link taps launch an in-app chat URI.
 */
package com.sc.lazada.order.reverse.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopCacheResultListener;
import com.global.seller.center.middleware.ui.base.AbsBaseActivity;
import com.global.seller.center.middleware.ui.view.EmptyView;
import com.microsoft.clarity.bj.a;
import com.sc.lazada.R;
import com.microsoft.clarity.bl.UTTrackUtil;
import com.microsoft.clarity.oj.DisplayMetricsUtil;
import com.microsoft.clarity.w30.b;
import com.sc.lazada.order.detail.protocol.DetailModel;
import com.sc.lazada.order.detail.protocol.ItemInfo;
import com.sc.lazada.order.detail.protocol.OtherInfo;
import com.sc.lazada.order.widgets.RecycleViewDivider;
import com.taobao.qui.component.refresh.CoPullToRefreshView;
import com.taobao.qui.component.titlebar.CoTitleBar;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class OrderReverseDetailActivityV2 extends AbsBaseActivity {

    /**
     * Doubles as the intent extra name for the order id and as the request parameter name.
     */
    public final static String REVERSE_ORDER_ID_KEY = "reverseOrderId";

    /**
     * Passed to startActivityForResult when one returned item is opened.
     */
    public static final int REQUEST_CODE_SUB_ORDER = 101;

    public static final String LOG_TAG = "OrderDetailActivity";

    public CoTitleBar titleBar;

    public CoPullToRefreshView refreshView;

    public RecyclerView recyclerView;

    public EmptyView emptyView;

    public OrderReverseDetailAdapter adapter;

    /**
     * Stored so the empty view can reuse it, which makes a pull on the empty state trigger a
     * reload as well.
     */
    public CoPullToRefreshView.OnRefreshListener refreshListener;

    /**
     * Null until a response with a "model" object has been rendered; the item click handler takes
     * the order id and title from it.
     */
    public DetailModel detailModel;

    /**
     * Recomputed on each loadData call from the intent.
     */
    public String reverseOrderId;

    /**
     * Binds the views, list and listeners; onCreate calls it once after setContentView, because
     * all later methods use these fields.
     */
    public final void initViews() {

        titleBar = findViewById(R.id.title_bar);
        // The back action only finishes this activity.
        titleBar.setBackActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshView = findViewById(R.id.corder_swipe_refresh_layout);
        recyclerView = findViewById(R.id.order_main_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderReverseDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        // Separates rows with a 10 dp gap in the light grey colour resource.
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                DisplayMetricsUtil.dpToPx(10), getResources().getColor(R.color.qn_f7f7f7)));

        // Click handlers are attached by the adapter only when it creates holders, so both
        // listeners have to be set before data is loaded.
        adapter.setOnItemClickListener(new OrderReverseDetailAdapter.OnItemClickListener<com.sc.lazada.order.detail.protocol.Item>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, com.sc.lazada.order.detail.protocol.Item model, int position) {
                if (model == null) {
                    return;
                }
                Intent intent = new Intent(OrderReverseDetailActivityV2.this, SubOrderReverseDetailActivity.class);
                // Sends the tapped item as a fastjson string, so the next screen works on a
                // serialized copy.
                intent.putExtra("key_order_item_data", JSON.toJSONString(model));
                // String.valueOf gives text for any id type, and "null" for a null reference.
                intent.putExtra("key_order_reverse_id", String.valueOf(detailModel.reverseOrderId));
                intent.putExtra("key_order_reverse_title", detailModel.title);
                startActivityForResult(intent, REQUEST_CODE_SUB_ORDER);
            }
        });
        adapter.setOnHeaderItemLinkClickListener(new OrderReverseDetailAdapter.OnHeaderItemLinkClickListener<ItemInfo>() {
            @Override
            public void onLinkClick(View view, ItemInfo model) {
                if (model == null) {
                    return;
                }
                OtherInfo otherInfo = model.otherInfo;
                // Tapping a header row that has no chat link has no effect.
                if (otherInfo == null || otherInfo.imChatLink == null) {
                    return;
                }

                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // The package restriction keeps the VIEW intent within this app's own
                    // activities.
                    intent.setPackage(getApplicationInfo().packageName);
                    String url = model.otherInfo.imChatLink;
                    // Relative chat links are resolved against the native deep-link host
                    if (url.startsWith("/")) {
                        // For example, "/chat?id=7" gets the fixed host prefix in front; a link
                        // that does not start with "/" is left unchanged.
                        url = "http://native.m.marketplace.example" + url;
                    }
                    intent.setData(Uri.parse(url));
                    // With CLEAR_TOP, an existing matching activity in the task is reused and the
                    // activities above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    UTTrackUtil.commitClickEvent("Page_return_order_detail", "Page_return_order_chat");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(LOG_TAG, "onHeaderLInkClick, url: " + model.otherInfo.imChatLink);
            }
        });
        // Pull-down triggers a full reload; pull-up does nothing because there is no paging.
        refreshListener = new CoPullToRefreshView.OnRefreshListener() {

            @Override
            public void onPullDown() {
                loadData();
            }

            @Override
            public void onPullUp() {
            }

        };
        refreshView.setOnRefreshListener(refreshListener);
    }

    /**
     * Works out the order id and requests the detail. It runs on each onResume and each pull-down,
     * so returning to the screen always refreshes it.
     */
    public void loadData() {
        // The URI query takes priority. For example, "...?reverseOrderId=88" yields "88", while a
        // URI without that parameter yields null and the extra is read instead.
        Uri uri = getIntent().getData();
        if (uri != null) {
            reverseOrderId = uri.getQueryParameter("reverseOrderId");
        }
        if (TextUtils.isEmpty(reverseOrderId)) {
            reverseOrderId = getIntent().getStringExtra(REVERSE_ORDER_ID_KEY);
        }
        HashMap hashMap = new HashMap(1);
        hashMap.put(REVERSE_ORDER_ID_KEY, reverseOrderId);
        // The API name comes from the order API map under "MTOP_RETURN_ORDER_DETAIL".
        NetUtil.requestMtop((String) a.c().e().getOrderMtopApi()
                .get("MTOP_RETURN_ORDER_DETAIL"), hashMap, true
                , new AbsMtopCacheResultListener() {

                    @Override
                    public void onResponseError(String errorCode, String retMsg, JSONObject errorData) {
                        Log.d(LOG_TAG, "loadData error:" + errorCode + ", retMsg:" + retMsg);
                        onLoadDataError();
                    }


                    @Override
                    public void onResponseSuccess(String api, String version, JSONObject responseData) {
                        Log.d(LOG_TAG, "loadData: " + responseData);
                        renderData(responseData);

                    }

                    @Override
                    public void onCache(JSONObject cacheData) {
                        Log.d(LOG_TAG, "onCache: " + cacheData);
                        renderData(cacheData);
                    }
                });
    }

    /**
     * Does nothing for a null response or one lacking "model"; the spinner and progress are left
     * untouched. Otherwise it replaces detailModel and sets header groups before items, each
     * setter redrawing the entire list.
     */
    public void renderData(JSONObject data) {
        if (data != null) {
            JSONObject model = data.optJSONObject("model");
            if (model != null) {
                detailModel = JSON.parseObject(data.optJSONObject("model").toString(), DetailModel.class);

                adapter.setInfoGroups(detailModel.infoGroups);
                adapter.setData(detailModel.items);
                titleBar.setTitle(detailModel.title);


                refreshView.setHeaderRefreshComplete(null);
                // Chooses the empty view when the adapter reports no rows, and the list otherwise.
                showEmptyView(adapter.getItemCount() <= 0);
                hideProgress();
            }
        }
    }

    /**
     * Tags the entry route: "outside" for a URI launch, "order_list" for a launch with extras
     * only.
     */
    public Map<String, String> getOutParam() {
        Map<String, String> outParamMap = new HashMap<>();
        if (getIntent().getData() != null) {
            outParamMap.put("entry_id", "outside");
        } else {
            outParamMap.put("entry_id", "order_list");
        }
        return outParamMap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lyt_order_reverse_detail_main);
        getWindow().setBackgroundDrawable(null);
        setStatusBarTranslucent();
        initViews();
        // The progress indicator stays until a render or an error hides it; onResume starts the
        // first load.
        showProgress();
        UTTrackUtil.pageDisappear(this);
    }


    /**
     * Common failure handling: ends the pull spinner, swaps in the empty view, hides progress and
     * shows a try-later toast.
     */
    public void onLoadDataError() {
        refreshView.setHeaderRefreshComplete(null);
        showEmptyView(true);
        hideProgress();
        com.microsoft.clarity.rl.TipHelper.showToast(com.microsoft.clarity.cj.EnvironmentHelper.getContext(), R.string.opt_failed_try_later);
    }


    @Override
    public void onPause() {
        super.onPause();
        UTTrackUtil.updatePageProperties(this, b.g, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        UTTrackUtil.pageAppear(this, "Page_return_order_detail");
    }


    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Puts the boolean "pagefragment" = true into every saved state.
        bundle.putBoolean("pagefragment", true);
    }

    /**
     * The empty view is built only when first asked to show, and is added full size to the list
     * refresh view's parent; hide requests before then return immediately. Every later call resets
     * its inner spinner, reattaches refreshListener and makes exactly one of the two views
     * visible.
     */
    public void showEmptyView(boolean show) {
        if (!show && emptyView == null) {
            return;
        }
        if (emptyView == null) {
            emptyView = new EmptyView(this);
            emptyView.setCanRefresh(true).build();
            ((ViewGroup) refreshView.getParent()).addView(emptyView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // This local hides the field of the same name: it is the empty view's own refresh view,
        // and this.refreshView refers to the list's.
        CoPullToRefreshView refreshView = emptyView.getRefreshView();
        if (refreshView != null) {
            refreshView.setRefreshComplete(null);
        }
        emptyView.setOnRefreshListener(refreshListener);
        emptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        this.refreshView.setVisibility(show ? View.GONE : View.VISIBLE);
    }


}
