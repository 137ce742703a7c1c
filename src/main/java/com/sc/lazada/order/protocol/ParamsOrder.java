/*
 * Pairs an order id with a list of items typed as Object, so element types are not checked when
 * the list is built or read.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;
import java.util.ArrayList;

public class ParamsOrder implements Serializable {
    private ArrayList<Object> items;
    private long orderId;

    public ArrayList<Object> getItems() {
        return items;
    }

    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }


}
