/*
 * Routes order features through one service. init registers a scan tool class under a fixed key,
 * and the action and order-info calls pass straight to shared utilities. processCode tests a
 * scanned code both as an order number and as a tracking number, and logs one scan event either
 * way. It opens the search screen only for a recognised code. getMyShipmentUrl builds a link from
 * the host of the current environment.
 */
package com.global.seller.center.order.v2;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.global.seller.center.globalui.scan.ScanToolRegistry;
import com.global.seller.center.middleware.kit.env.EnvConfig;
import com.global.seller.center.order.v2.api.IOrderService;
import com.global.seller.center.order.v2.api.bean.OrderItem;
import com.global.seller.center.order.v2.api.widget.ILogisticCardWidget;
import com.global.seller.center.order.v2.utils.OrderV2CommonUtils;
import com.global.seller.center.order.v2.widget.LogisticCardView;
import com.global.seller.center.order.v2.widget.OrderProcessTool;

import track.TrackUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/order/service")
public class OrderService implements IOrderService {

    @Override
    public void init(Context context) {
        // The tool is registered as a class, not an instance, so the registry can find it later by
        // this key.
        ScanToolRegistry.getInstance().register("order_process_tool", OrderProcessTool.class);
    }

    @Override
    public void doMainActionJob(Context context, OrderItem orderItem, int action) {
        OrderV2CommonUtils.doMainActionJob(context, orderItem, action);
    }

    @Override
    public void showMoreActionsView(Context context, OrderItem orderItem, int action) {
        OrderV2CommonUtils.showMoreActionsView(context, orderItem, action);
    }

    @Override
    public boolean processCode(Context context, String barCode, String type) {
        // When both checks match, the code is handled as an order number, because both the tracked
        // result and the search flag test orderNumber first.
        boolean orderNumber = OrderV2CommonUtils.isOrderNumber(barCode);
        boolean trackingNumber = OrderV2CommonUtils.isTrackingNumber(barCode);

        boolean isValid = orderNumber || trackingNumber;
        Map<String, String> params = new HashMap<>();
        // The caller's scan type is recorded in both branches, so the source of every scan can be
        // seen in the tracking data.
        params.put("from", type);
        if (isValid) {
            params.put("result", orderNumber ? "order_number" : "tracking_number");
            TrackUtils.commitEvent("Page_order_list_new", "Page_order_list_new_scan_succ", params);
            // 查找扫描到的ID是否为订单ID/追踪ID
            OrderSearchActivity.newIntent(context, orderNumber, barCode);
            // Returning true tells the caller this service took over the scan by opening the
            // search screen.
            return true;
        } else {
            // 上报排查目前扫描不出结果的情况
            params.put("result", barCode);
            TrackUtils.commitEvent("Page_order_list_new", "Page_order_list_new_scan_succ", params);
            // False tells the caller the code was not handled here.
            return false;
        }
    }

    @Override
    public String getMyShipmentUrl() {
        String host = OrderHostUtils.getHost(EnvConfig.getCurrentEnv());
        return host + "/portal/m-fulfillment";
    }

    @Override
    public void handleOrderInfo(List<OrderItem> orderItems) {
        OrderV2CommonUtils.handleOrderInfo(false, orderItems);
    }

    @Override
    public ILogisticCardWidget getLogisticCardWidget(Context context) {
        return new LogisticCardView(context);
    }
}
