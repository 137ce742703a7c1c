/*
 * Shows a ready-to-ship shipment provider picker for one order and submits the chosen provider.
 * onCreate loads the order through the base class, drops items and packages that do not support
 * RTS, puts in a single floating forward action, and builds one selectable row per entry of the
 * "shipmentProviders" array in resultJson. Tapping a row stores its value in selectedProvider,
 * moves the check icon there and enables the action buttons. Tapping an action button posts the
 * order id, tab, action, item ids, provider and packages to an mtop API. On success it refreshes
 * the order list status and opens OrderDetailRtsStepsActivity with the response.
 */
package com.sc.lazada.order.detail.rts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.mtl.appmonitor.AppMonitor;
import com.global.seller.center.middleware.analytics.PageTracker;
import com.global.seller.center.middleware.net.NetUtil;
import com.global.seller.center.middleware.net.mtop.AbsMtopListener;
import com.sc.lazada.order.OrderTrackConstants;
import com.sc.lazada.order.R;
import com.sc.lazada.order.detail.AbsOrderDetailActivity;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.utils.OrderListRefresher;
import com.sc.lazada.order.widgets.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailRtsShipmentActivity extends AbsOrderDetailActivity implements View.OnClickListener {
    public static final String LOG_TAG = "OrderShipmentActivity";
    /**
     * Value of the tapped provider row; while it is null or empty, submitShipmentProvider sends
     * nothing.
     */
    private String selectedProvider;
    /**
     * Check icon of the row picked last, kept so the next pick can hide it and only one icon shows
     * at a time.
     */
    private View selectedView;

    private void initViews() {
        initTitleBar(true);

        this.floatingButton = (TextView) findViewById(R.id.tv_order_action_suspension);

        //页面滚动监听
        ObservableScrollView orderDetailScrollView = (ObservableScrollView) findViewById(R.id.order_detail_scroll_view);
        // Each scroll change re-checks whether the floating action button should show.
        orderDetailScrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy) {
                OrderDetailRtsShipmentActivity.this.updateFloatingButtonVisibility();
            }
        });
    }

    private void submitShipmentProvider() {
        // Buttons stay disabled until a row is tapped, so this guard only stops a submit with no
        // selection.
        if (TextUtils.isEmpty(this.selectedProvider)) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        // An empty tab is sent as "all".
        params.put("tab", TextUtils.isEmpty(this.tab)? "all" : this.tab);
        params.put("action", nextAction);
        params.put("orderItemIds", itemIds);
        params.put("shipmentProvider", selectedProvider);

        // The packages value is copied from resultJson as a raw string; if resultJson does not
        // parse, the error is printed and the request goes out without "packages".
        try {
            JSONObject json = new JSONObject(resultJson);
            params.put("packages", json.optString("packages"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showProgress();

        NetUtil.requestMtop("mtop.lazada.lsms.order.provider.update",
                params, new AbsMtopListener() {
                    @Override
                    public void onResponseError(String retCode, String retMsg, JSONObject data) {
                        Log.d(LOG_TAG, "loadData error:" + retCode + ", retMsg:" + retMsg);
                        showLoadError(retMsg);
                        AppMonitor.Alarm.commitFail("Page_order_detail", "ship", retCode, retMsg);
                    }

                    @Override
                    public void onResponseSuccess(String retCode, String retMsg, JSONObject data) {
                        hideProgress();
                        Log.d(LOG_TAG, "rts loadData: " + data);
                        JSONObject model = data.optJSONObject("model");
                        // Success needs a "model" object whose "success" is true; otherwise
                        // onLoadDataError runs, nothing is launched and no success alarm is
                        // committed.
                        if (model == null || !model.optBoolean("success", false)) {
                            onLoadDataError();
                            return;
                        }

                        // This local hides the field of the same name; startStepsActivity reads
                        // "nextAction" from model again for its intent extra.
                        String nextAction = model.optString("nextAction");
                        //手动刷新上一页item的状态
                        OrderListRefresher.refreshItemStatus(orderDetail, model);
                        OrderDetailRtsShipmentActivity.launchSteps(OrderDetailRtsShipmentActivity.this, nextAction, model);
                        AppMonitor.Alarm.commitSuccess("Page_order_detail", "ship");
                    }
                });
    }

    /**
     * The static helpers below forward to instance members and let the anonymous row click
     * listener read and set selection state.
     */
    public static void refreshOnScroll(OrderDetailRtsShipmentActivity activity) {
        activity.updateFloatingButtonVisibility();
    }

    public static String setSelectedProvider(OrderDetailRtsShipmentActivity activity, String selectedProvider) {
        activity.selectedProvider = selectedProvider;
        return selectedProvider;
    }

    public static View getSelectedView(OrderDetailRtsShipmentActivity activity) {
        return activity.selectedView;
    }

    public static View setSelectedView(OrderDetailRtsShipmentActivity activity, View view) {
        activity.selectedView = view;
        return view;
    }

    public static void setButtonEnabled(OrderDetailRtsShipmentActivity activity, boolean enabled) {
        activity.setButtonsEnabled(enabled);
    }

    public static void launchSteps(OrderDetailRtsShipmentActivity activity, String nextAction, JSONObject data) {
        activity.startStepsActivity(nextAction, data);
    }

    /**
     * Replaces any actions the loaded order had with one highlighted, floating sub-action whose
     * action is the field nextAction.
     */
    private void addForwardAction() {
        if (orderDetail == null) {
            return;
        }

        orderDetail.actions = new OrderDetailModel.Actions();
        orderDetail.actions.subActions = new ArrayList<OrderDetailModel.Actions>(1);

        OrderDetailModel.Actions subAction = new OrderDetailModel.Actions();
        subAction.suspension = true;
        subAction.highlight = true;
        subAction.text = getString(R.string.lazada_order_forward_next);
        subAction.action = nextAction;

        orderDetail.actions.subActions.add(subAction);
    }

    /**
     * Loops run backwards so a removal does not shift indexes not yet visited. Example: a package
     * with 3 items, 2 without supportRTS, keeps 1 item and stays; if all 3 lack it, removed equals
     * total and the package is dropped. A package with no items also has removed equal to total (0
     * == 0) and is dropped.
     */
    private void removeNonRtsItems() {
        if (orderDetail != null && orderDetail.orderPackages != null) {

            for (int i = orderDetail.orderPackages.size() - 1; i >= 0; --i) {
                OrderDetailModel.OrderPackage op = orderDetail.orderPackages.get(i);
                int total = op.items.size();
                int removed = 0;
                for (int j = total - 1; j >= 0; --j) {
                    if (!op.items.get(j).supportRTS) {
                        op.items.remove(j);
                        ++removed;
                    }
                }

                if (removed == total) {
                    orderDetail.orderPackages.remove(i);
                }
            }
        }
    }

    /**
     * Sends the response, the item ids and a fastjson copy of the filtered orderDetail, and starts
     * for result with request code 1023.
     */
    private void startStepsActivity(String nextAction, JSONObject data) {
        Intent intent = new Intent(this, OrderDetailRtsStepsActivity.class);

        intent.putExtra("orderId", this.orderId);
        intent.putExtra("tab", this.tab);
        intent.putExtra("order_next_action", data.optString("nextAction"));
        intent.putExtra("order_result_json", data.toString());
        intent.putExtra("order_item_ids", itemIds);
        intent.putExtra("order_original_data", JSON.toJSON(this.orderDetail).toString());
        this.startActivityForResult(intent, 1023);
    }

    /**
     * Order matters: initData must fill orderDetail before filtering and adding the action, and
     * the provider rows are built last.
     */
    public void loadPageData() {
        initData();
        //need to remove non rts related items
        removeNonRtsItems();
        addForwardAction();

        buildShipmentProviders();
    }

    public void buildShipmentProviders() {
        if (this.orderDetail == null) {
            return;
        }


        LayoutInflater inflater = LayoutInflater.from(this);

        try {
            JSONObject result = new JSONObject(this.resultJson);
            JSONArray shipmentProviders = result.optJSONArray("shipmentProviders");

            // If "shipmentProviders" is missing, optJSONArray returns null and length() throws;
            // the catch below then calls onLoadDataError and no action buttons are added.
            int len = shipmentProviders.length();
            LinearLayout container = (LinearLayout)this.findViewById(R.id.order_detail_rts_shipment_list_container);

            for(int i = 0; i < len; i++) {
                JSONObject providerInfo = (JSONObject) shipmentProviders.get(i);
                String label = providerInfo.optString("label");
                final String value = providerInfo.optString("value");

                // Each row reuses the reject-reason row layout: tv_reason shows the provider label
                // and img_select is its check icon.
                View providerEntry = inflater.inflate(R.layout.lyt_order_reject_reason_list_content, container, false);
                container.addView(providerEntry);

                TextView tvLabel = (TextView) providerEntry.findViewById(R.id.tv_reason);
                tvLabel.setText(label);

                final View selectIcon = providerEntry.findViewById(R.id.img_select);

                // On tap: store this row's value, hide the icon of the row picked before, show
                // this icon and enable the buttons.
                providerEntry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OrderDetailRtsShipmentActivity.setSelectedProvider(OrderDetailRtsShipmentActivity.this, value);
                        if (OrderDetailRtsShipmentActivity.getSelectedView(OrderDetailRtsShipmentActivity.this) != null) {
                            OrderDetailRtsShipmentActivity.getSelectedView(OrderDetailRtsShipmentActivity.this).setVisibility(View.GONE);
                        }

                        selectIcon.setVisibility(View.VISIBLE);
                        OrderDetailRtsShipmentActivity.setSelectedView(OrderDetailRtsShipmentActivity.this, selectIcon);
                        OrderDetailRtsShipmentActivity.setButtonEnabled(OrderDetailRtsShipmentActivity.this, true);
                    }
                });

                // Dividers go only between rows: with 3 providers, one after the rows at i = 0 and
                // i = 1, none after the last.
                if (len > 1 && i < len - 1) {
                    //add divider
                    addDivider(container);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            onLoadDataError();
            return;
        }

        LinearLayout actionLayout = (LinearLayout) this.findViewById(R.id.order_detail_action_container);
        addActionButtons(actionLayout);

        // Buttons start disabled until a provider row is tapped.
        setButtonsEnabled(false);
        hideProgress();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Only views tagged with an Actions object trigger the submit; the submit itself reads the
        // action from the field nextAction.
        if (tag instanceof OrderDetailModel.Actions) {
            OrderDetailModel.Actions action = (OrderDetailModel.Actions)tag;
            submitShipmentProvider();
        }
    }

    /**
     * Activity执行开始的地方
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before initViews and loadPageData look up their views.
        setContentView(R.layout.lyt_order_detail_main_rts_shipment);
        this.getWindow().setBackgroundDrawable(null);
        this.setStatusBarTranslucent();

        initViews();
        loadPageData();
        PageTracker.registerPage(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Map<String, String> params = new HashMap<String, String>();
        params.put("action", this.nextAction);
        // Reports leaving the page together with the current nextAction.
        PageTracker.pageDisappear(this, OrderTrackConstants.RTS_SHIPMENT_PAGE_KEY, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.pageAppear(this, "Page_Order_rts_ship");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved state always carries "pagefragment" set to true.
        outState.putBoolean("pagefragment", true);
    }
}
