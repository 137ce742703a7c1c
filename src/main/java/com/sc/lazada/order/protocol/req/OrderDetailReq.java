/*
 * Request parameters for loading one order's details; orderId is required and always sent.
 */
package com.sc.lazada.order.protocol.req;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.global.seller.center.middleware.net.model.Request;

import java.util.Map;

public class OrderDetailReq implements Request {
    @NonNull
    public final String orderId;
    public String orderStatus;

    public OrderDetailReq(@NonNull String orderId) {
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new ArrayMap<>();
        params.put("orderId", orderId);
        // orderStatus is optional and stays out of the map while it is null, which is its default.
        if (orderStatus != null) {
            params.put("orderStatus", orderStatus);
        }
        return params;
    }
}
