package com.sc.lazada.order.list;

import com.sc.lazada.order.protocol.OrderData;

/**
 * Told when a fresh first page of the order list has arrived.
 */
public interface IOrderRefreshCallback {
    void orderListRefresh(OrderData orderData);
}
