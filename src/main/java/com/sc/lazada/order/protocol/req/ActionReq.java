/*
 * Builds the request parameters for an order action: an action name, an optional tab and a list of
 * order item ids. Callers fill the list through the add methods before getParams is called. The
 * ids are wrapped in the nested Order class, and its private constructor means only these add
 * methods create them.
 */
package com.sc.lazada.order.protocol.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;
import com.microsoft.clarity.yj.a;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ActionReq implements Request {
    @NonNull
    public final String action;
    public final String tab;

    public List<Order> orders;

    public ActionReq(@NonNull String action) {
        this(action, null);
    }

    public ActionReq(@NonNull String action, String tab) {
        this.action = action;
        this.tab = tab;
    }

    /**
     * Creates the list on first use and skips null ids. A non-empty input that holds only nulls
     * still leaves an empty list, so getParams then sends the key.
     */
    public void addAllOrder(List<Long> orderIds) {
        if (orderIds != null && !orderIds.isEmpty()) {
            if (this.orders == null) {
                this.orders = new ArrayList<>();
            }
            for (Long orderId : orderIds) {
                if (orderId == null) {
                    continue;
                }
                Order order = new Order(orderId);
                this.orders.add(order);
            }
        }
    }

    public void addAllOrder(long[] orderIds) {
        if (orderIds != null && orderIds.length != 0) {
            if (this.orders == null) {
                this.orders = new ArrayList<>();
            }
            for (long orderId : orderIds) {
                Order order = new Order(orderId);
                this.orders.add(order);
            }
        }
    }

    public void addOrder(long orderId) {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        Order order = new Order(orderId);
        orders.add(order);
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        // action is always present. tab and orderItemIdJsonArray are added only when their fields
        // are non-null, and the latter holds the string that a.a().z returns for the orders list.
        Map<String, String> params = new ArrayMap<>();
        params.put("action", action);
        if (tab != null) {
            params.put("tab", tab);
        }
        if (orders != null) {
            params.put("orderItemIdJsonArray", a.a().z(orders));
        }
        return params;
    }

    public static class Order {
        public final long orderId; //orderItemId

        private Order(long orderId) {
            this.orderId = orderId;
        }

    }
}
