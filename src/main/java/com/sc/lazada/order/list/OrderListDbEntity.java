package com.sc.lazada.order.list;

/** A cached order list: one row a user and tab (USER_ID_TAB_KEY "<user>_<tab>"), the list as JSON. */
public class OrderListDbEntity {
    public String USER_ID_TAB_KEY;
    public String orderData;

    public String getOrderData() {
        return orderData;
    }
}
