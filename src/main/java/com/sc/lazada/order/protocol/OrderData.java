package com.sc.lazada.order.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order list as the server sends it: the tabs, search fields, orders and tips,
 * with attachInfo to ask for the next page and pageEnd when there is none.
 */
public class OrderData implements Serializable {
    public Model model;
    public String attachInfo;
    public boolean pageEnd;

    public static class Model implements Serializable {
        public Tabs tabs;
        public List<SearchField> searchFields;
        public List<Order> orders;
        public OrderTips tips;
    }
}
