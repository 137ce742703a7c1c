/*
 * Carries the parameters for an action: an action string, a seller id, a tab string and a list of
 * ParamsOrder entries. The setters store references directly, so the list passed to setOrders is
 * the same list getOrders later returns.
 */
package com.sc.lazada.order.protocol;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionParams implements Serializable {
    private String action;
    private ArrayList<ParamsOrder> orders;
    /**
     * This is a primitive long, so it reads as 0 when never set.
     */
    private long sellerId;
    private String tab;


    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ArrayList<ParamsOrder> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<ParamsOrder> orders) {
        this.orders = orders;
    }

    public long getSellerId() {
        return sellerId;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }



}
