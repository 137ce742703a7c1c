package com.sc.lazada.order.utils;

import android.app.Activity;

import com.sc.lazada.order.IMtopApiChooser;
import com.sc.lazada.order.detail.protocol.OrderDetailModel;
import com.sc.lazada.order.list.IOrderRefreshCallback;
import com.sc.lazada.order.list.OrderListDataManager;
import com.sc.lazada.order.protocol.OrderData;

import java.util.ArrayList;

import org.json.JSONObject;

/** After an order changed on another screen, the open order lists load again to show its new status. */
public class OrderListRefresher {

    public static void refreshItemStatus(OrderDetailModel orderDetail, JSONObject result) {
        for (Activity activity : new ArrayList<>(com.microsoft.clarity.zi.a.b().activities)) {
            if (activity instanceof IOrderRefreshCallback && activity instanceof IMtopApiChooser) {
                final IOrderRefreshCallback callback = (IOrderRefreshCallback) activity;
                OrderListDataManager.getInstance().requestLatestOrders(((IMtopApiChooser) activity).getMtopApi(), null,
                        new OrderListDataManager.OnOrderListResultListener() {
                            @Override
                            public void onLoaded(OrderData data, boolean isCache) {
                                callback.orderListRefresh(data);
                            }

                            @Override
                            public void onError() {
                            }
                        });
            }
        }
    }
}
