/*
 * Sorts ItemInfo rows into two separate lists, one for order info rows and one for order number
 * rows. Both lists are stored by reference and stay null until their setter is called.
 */
package com.sc.lazada.order.protocol;

import com.sc.lazada.order.detail.protocol.ItemInfo;

import java.io.Serializable;
import java.util.List;

public class RowGroups implements Serializable {
    private List<ItemInfo> orderInfoRows;
    private List<ItemInfo> orderNumberRows;

    public List<ItemInfo> getOrderInfoRows() {
        return orderInfoRows;
    }

    public void setOrderInfoRows(List<ItemInfo> orderInfoRows) {
        this.orderInfoRows = orderInfoRows;
    }

    public List<ItemInfo> getOrderNumberRows() {
        return orderNumberRows;
    }

    public void setOrderNumberRows(List<ItemInfo> orderNumberRows) {
        this.orderNumberRows = orderNumberRows;
    }


}
